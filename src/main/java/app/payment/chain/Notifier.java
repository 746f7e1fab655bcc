package app.payment.chain;

/**
 * Callback with no arguments, handed to ParamHandler and ValueHandler.
 */
public interface Notifier {
    void notifyEvent();
}
