package org.lanraro.sdk.customer;

import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerVerificationInteractor implements CustomerVerificationInteractorInterface, Callback<CustomerVerification> {
    private CustomerConfirmationListener customerConfirmationListener;
    private ApiClient apiClient;

    public CustomerVerificationInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void verifyCustomer(EncryptedCustomerInfoRequest encryptedCustomerInfoRequest, String baseUrl, CustomerConfirmationListener customerConfirmationListener) {
        // Kept in a field because the outcome arrives later in onResponse or onFailure; a second
        // call replaces it.
        this.customerConfirmationListener = customerConfirmationListener;
        ApiInterface apiService = apiClient.getClient(baseUrl).create(ApiInterface.class);
        Call<CustomerVerification> call = apiService.verifyCustomer(encryptedCustomerInfoRequest);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<CustomerVerification> call, Response<CustomerVerification> response) {
        if (response.body() != null) {
            CustomerVerification customerVerification = response.body();

            // The Token is passed on only for code 0; a non-zero code, a missing body and a
            // network failure all call onError without detail.
            if (customerVerification.code == 0)
                customerConfirmationListener.onVerificationConfirmed(customerVerification.Token);
            else
                customerConfirmationListener.onError();
        } else
            customerConfirmationListener.onError();
    }

    @Override
    public void onFailure(Call<CustomerVerification> call, Throwable t) {
        customerConfirmationListener.onError();
    }
}
