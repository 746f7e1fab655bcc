package org.lanraro.sdk.customer;

import org.lanraro.sdk.common.BaseResponse;
import org.lanraro.sdk.common.Constants;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateCustomerInteractor implements UpdateCustomerInteractorInterface, Callback<BaseResponse> {

    private UpdateCustomerListener updateCustomerListener;
    private ApiClient apiClient;

    public UpdateCustomerInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void resetToken(CustomerTokenRequest customerTokenRequest, String baseUrl, UpdateCustomerListener updateCustomerListener) {
        // Kept in a field because the result arrives later in onResponse; a second call replaces
        // it.
        this.updateCustomerListener = updateCustomerListener;
        ApiInterface apiService = apiClient.getClient(baseUrl).create(ApiInterface.class);
        Call<BaseResponse> call = apiService.updateCustomer(customerTokenRequest);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            BaseResponse responseBody = response.body();

            // 0 means success and 1002 (INVALID_TOKEN_RESULT_CODE) an invalid token. Any other
            // code reaches onResetTokenFail as "ERROR code: " plus the number, for example "ERROR
            // code: 5".
            if(responseBody.code == 0)
                updateCustomerListener.onResetTokenSuccess();
            else if (responseBody.code == Constants.INVALID_TOKEN_RESULT_CODE)
                updateCustomerListener.onInvalidToken();
            else
                updateCustomerListener.onResetTokenFail("ERROR code: " + responseBody.code);

        } else {
            updateCustomerListener.onResetTokenFail("ERROR code: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        updateCustomerListener.onResetTokenFail(t.getMessage());
    }
}
