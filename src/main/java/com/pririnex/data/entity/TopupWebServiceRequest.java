/*
 * Bundles a customer identity, a top-up order and a payment string into one request. The payment
 * is kept only as the text CryptoHelper produces from the parameter's JSON.
 */
package com.pririnex.data.entity;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.payment.TopupOrder;
import org.lanraro.sdk.payment.WebservicePaymentParameter;
import org.lanraro.sdk.util.CryptoHelper;

public class TopupWebServiceRequest {
    public CustomerIdentity Identity;
    public TopupOrder Order;
    String Payment;

    public void setIdentity(CustomerIdentity identity) {
        Identity = identity;
    }

    public void setOrder(TopupOrder order) {
        Order = order;
    }

    public void setPayment(WebservicePaymentParameter param) {
        // Encrypts at call time, so later changes to param do not reach Payment; a null param
        // throws NullPointerException.
        Payment = new CryptoHelper().encryptWith128ByteKey(param.getJsonString());
    }
}
