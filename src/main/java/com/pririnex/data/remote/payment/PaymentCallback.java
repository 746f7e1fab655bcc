/*
 * Receives a payment outcome: a success message, an error message, or the callbacks inherited from
 * BaseWebserviceResultListener.
 */
package com.pririnex.data.remote.payment;

import org.lanraro.sdk.common.BaseWebserviceResultListener;

public interface PaymentCallback extends BaseWebserviceResultListener{
    void onPaymentIsSuccessful(String successMessageId);

    void onError(String errorMessage);
}
