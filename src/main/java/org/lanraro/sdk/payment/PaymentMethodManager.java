/*
 * Chooses how a customer pays from the service url, the customer identity and the mobile operator,
 * and reports the choice to a selection listener.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.product.ManufacturerEnum;

public interface PaymentMethodManager {
    void getPaymentMethod(String url,CustomerIdentity customerIdentity, ManufacturerEnum operator, PaymentMethodSelectionListener paymentMethodSelectionListener);

}
