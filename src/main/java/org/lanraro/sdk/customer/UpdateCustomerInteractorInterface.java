package org.lanraro.sdk.customer;

public interface UpdateCustomerInteractorInterface {

    /**
     * The outcome goes to the listener once the server answers.
     */
    void resetToken(CustomerTokenRequest customerTokenRequest, String baseUrl, UpdateCustomerListener updateCustomerListener);

}
