/*
 * Receives the default payment type as an integer, an error message, or the inherited invalid
 * token signal.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.common.BaseWebserviceResultListener;

public interface PaymentMethodListener extends BaseWebserviceResultListener {
    void onError(String message);

    void onReceivePaymentType(int defaultMethod);
}
