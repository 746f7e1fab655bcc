package org.lanraro.sdk.customer;

public interface CustomerRegistrationInteractorInterface {

    /**
     * The request carries already-encrypted customer data; the outcome goes to the listener.
     */
    void registerCustomer(EncryptedCustomerInfoRequest encryptedCustomerInfoRequest, String baseUrl, CustomerRegistrationListener customerRegistrationListener);
}
