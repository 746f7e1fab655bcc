/*
 * Single-method callback that takes a type string and a Trigger.
 */
package app.payment.chain;

/**
 * Single-method callback that takes a type string and a Trigger.
 */
public interface CallbackHandler {
    void handleCallback(final String callbackType,final Trigger trigger);
}
