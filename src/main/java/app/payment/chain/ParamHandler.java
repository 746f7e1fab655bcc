/*
 * Takes an argument string together with a Notifier to call back.
 */
package app.payment.chain;

public interface ParamHandler {
    void handleParam(final String args, final Notifier notifier);
}
