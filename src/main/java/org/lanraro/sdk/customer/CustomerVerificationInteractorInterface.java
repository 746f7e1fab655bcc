package org.lanraro.sdk.customer;

public interface CustomerVerificationInteractorInterface {

    /**
     * The outcome, including the token on success, goes to the listener.
     */
    void verifyCustomer(EncryptedCustomerInfoRequest encryptedCustomerInfoRequest, String baseUrl, CustomerConfirmationListener customerConfirmationListener);

}
