/*
 * Starts the asynchronous lookup of a customer's default payment type at the given url.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.customer.CustomerIdentity;

public interface PaymentMethodInteractorInterface {
    void getDefaultPaymentType(CustomerIdentity customerIdentity,String url, PaymentMethodListener paymentMethodListener);
}
