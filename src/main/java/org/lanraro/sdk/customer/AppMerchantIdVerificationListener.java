package org.lanraro.sdk.customer;

public interface AppMerchantIdVerificationListener {

    void onVerificationConfirmed();

    /**
     * Receives the text that ResultCode gives for a non-zero result code.
     */
    void onError(String message);
}
