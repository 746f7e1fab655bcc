package app.payment.chain;

/**
 * Contract for receiving a code, resetting, and registering a MessageListener.
 */
public interface ControlHandler {
     void onCode(final String code);
     void clear();
     void register(final MessageListener listener);
}
