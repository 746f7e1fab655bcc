/*
 * Receives the result of a web service payment: a success message, an error message, or the
 * inherited invalid token signal.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.common.BaseWebserviceResultListener;

public interface WebservicePaymentListener extends BaseWebserviceResultListener {
    public void onPaymentIsSuccessful(String message);
    public void onError(String message);
}
