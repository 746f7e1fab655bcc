/*
 * Declares a payment-method lookup for a number, customer and manufacturer; the result arrives
 * through a listener, not a return value.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.product.ManufacturerEnum;

public interface PaymentMethodManagerInterface {

    void getPaymentMethod(String mobileNumber, CustomerIdentity customerIdentity, ManufacturerEnum manufacturerEnum, PaymentMethodSelectionListener paymentMethodSelectionListener);
}
