/*
 * Single-method consumer that accepts a text string.
 */
package app.payment.chain;

public interface MessageSink {
    void accept(String text);
}
