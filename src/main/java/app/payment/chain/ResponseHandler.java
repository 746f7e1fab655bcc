/*
 * Receives a result string with a wallet PaymentListener, plus onAck message strings.
 */
package app.payment.chain;

import wallet.PaymentListener;

/**
 * Receives a result string with a PaymentListener, and onAck messages.
 */
public interface ResponseHandler {
    void onResult(final String result, final PaymentListener mListener);
    void onAck(final String message);
}
