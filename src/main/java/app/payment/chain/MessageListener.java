/*
 * Single-method callback that receives one message string.
 */
package app.payment.chain;

/**
 * Single-method callback that receives one message string.
 */
public interface MessageListener {
    void onMessage(final String message);
}
