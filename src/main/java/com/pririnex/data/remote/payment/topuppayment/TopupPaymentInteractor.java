/*
 * Sends a top-up payment request to the server at the given base URL and reports the outcome
 * asynchronously through the PaymentCallback.
 */
package com.pririnex.data.remote.payment.topuppayment;

import com.pririnex.data.entity.TopupWebServiceRequest;
import com.pririnex.data.remote.payment.PaymentCallback;

public interface TopupPaymentInteractor {
    void payTopup(TopupWebServiceRequest topupWebServiceRequest,
                          String baseUrl,
                          PaymentCallback paymentCallback);
}
