package org.lanraro.sdk.customer;

import org.lanraro.sdk.common.BaseResponse;
import org.lanraro.sdk.common.ResultCode;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppMerchantIdVerificationInteractor implements AppMerchantIdVerificationInteractorInterface, Callback<BaseResponse> {

    private ApiClient apiClient;
    private AppMerchantIdVerificationListener appMerchantIdVerificationListener;

    public AppMerchantIdVerificationInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void verifyAppMerchantId(int appMerchantId, int appVersionId, String baseUrl, AppMerchantIdVerificationListener appMerchantIdVerificationListener) {
        // Kept in a field because the result arrives later in onResponse; a second call before the
        // first answers replaces the listener for both.
        this.appMerchantIdVerificationListener = appMerchantIdVerificationListener;
        ApiInterface apiService = apiClient.getClient(baseUrl).create(ApiInterface.class);
        Call<BaseResponse> call = apiService.verifyMerchantId(appMerchantId, appVersionId);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            BaseResponse baseResponse = response.body();
            // 0 means confirmed; any other code goes through ResultCode to become the message
            // passed to onError.
            if (baseResponse.code == 0) {
                appMerchantIdVerificationListener.onVerificationConfirmed();
            } else {
                String message = ResultCode.INSTANCE.getMessage(baseResponse.code);
                appMerchantIdVerificationListener.onError(message);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        call.toString();
    }
}
