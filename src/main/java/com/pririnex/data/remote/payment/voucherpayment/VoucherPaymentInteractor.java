/*
 * Sends a voucher purchase request to the server at the given base URL and reports the outcome
 * asynchronously through the PaymentCallback.
 */
package com.pririnex.data.remote.payment.voucherpayment;

import com.pririnex.data.entity.VoucherWebServiceRequest;
import com.pririnex.data.remote.payment.PaymentCallback;

public interface VoucherPaymentInteractor {
    void payVoucher(VoucherWebServiceRequest voucherWebServiceRequest,
                      String baseUrl,
                      PaymentCallback paymentCallback);
}
