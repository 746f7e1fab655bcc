/*
 * Contract for paying voucher and top-up or bolton orders through the web service, with the
 * outcome delivered to a callback.
 */
package com.pririnex.util.payment.webservice.webservicepaymentmanager;

import com.pririnex.util.payment.webservice.WebserviceOrder;
import com.pririnex.util.payment.webservice.WebservicePaymentCallback;

public interface WebservicePaymentManager {
    void payVoucher(WebserviceOrder voucherOrder, WebservicePaymentCallback webservicePaymentCallback);

    void payTopupBolton(WebserviceOrder voucherOrder, WebservicePaymentCallback webservicePaymentCallback);
}
