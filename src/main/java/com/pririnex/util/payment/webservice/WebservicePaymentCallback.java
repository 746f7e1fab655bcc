/*
 * Web-service payment result: an error with response text, or success.
 */
package com.pririnex.util.payment.webservice;

public interface WebservicePaymentCallback {
    void onError(String response);

    void onSuccess();
}
