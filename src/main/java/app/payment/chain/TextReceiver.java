package app.payment.chain;

/**
 * Single-method consumer that receives a content string.
 */
public interface TextReceiver {
    void receive(String content);
}
