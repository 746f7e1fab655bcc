package app.payment.chain;

/**
 * Single-method callback that is handed a MessageHandler.
 */
public interface EventHandler {
    void onEvent(MessageHandler mHandler);
}
