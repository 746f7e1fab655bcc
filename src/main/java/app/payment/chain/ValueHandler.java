package app.payment.chain;

/**
 * Takes a value string and a Notifier, shaped like ParamHandler.
 */
public interface ValueHandler {
     void handleValue(final String value , final Notifier notifier);
}
