package org.lanraro.sdk.customer;

public interface AppMerchantIdVerificationInteractorInterface {

    /**
     * The result is delivered asynchronously to the given listener.
     */
    void verifyAppMerchantId(int appMerchantId, int appVersion, String baseUrl, AppMerchantIdVerificationListener
            appMerchantIdVerificationListener);
}
