package org.lanraro.sdk.customer;

import org.lanraro.sdk.common.BaseResponse;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Register the new customer
 */
public class CustomerRegistrationInteractor implements CustomerRegistrationInteractorInterface, Callback<BaseResponse> {
    private CustomerRegistrationListener customerRegistrationListener;
    private ApiClient apiClient;

    public CustomerRegistrationInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void registerCustomer(EncryptedCustomerInfoRequest encryptedCustomerInfoRequest, String baseUrl, CustomerRegistrationListener customerRegistrationListener) {
        // Kept in a field because the outcome arrives later in onResponse or onFailure; a second
        // call replaces it.
        this.customerRegistrationListener = customerRegistrationListener;
        ApiInterface apiService = apiClient.getClient(baseUrl).create(ApiInterface.class);
        Call<BaseResponse> call = apiService.registerCustomer(encryptedCustomerInfoRequest);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            BaseResponse responseBody = response.body();

            // Only code 0 counts as success; a non-zero code, a missing body and a network failure
            // all end in onRegisterFailed.
            if(responseBody.code == 0)
                customerRegistrationListener.onRegisterIsSuccessful();
            else
                customerRegistrationListener.onRegisterFailed();
        }
        else
            customerRegistrationListener.onRegisterFailed();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        customerRegistrationListener.onRegisterFailed();
    }
}
