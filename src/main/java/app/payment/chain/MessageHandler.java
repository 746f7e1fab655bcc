/*
 * Single-method callback that receives a message string.
 */
package app.payment.chain;

public interface MessageHandler {

    void onMessage(String message);

}
