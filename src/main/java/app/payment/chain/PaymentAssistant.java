/*
 * Result callback with onError for failures and onSuccess with a PayResponse.
 */
package app.payment.chain;

import app.payment.model.PayResponse;

public interface PaymentAssistant extends TextReceiver {
    void onError(Throwable throwable);

    void onSuccess(PayResponse result);
}
