/*
 * Builds a CyvariaApiService for the given base URL on each call, posts the top-up request
 * asynchronously, and turns the reply into exactly one PaymentCallback call. Code 0 becomes
 * success with its ResultCode message, 1002 becomes onInvalidToken, and any other code becomes
 * onError with its ResultCode message. A missing body or a transport failure also ends in onError,
 * but with a fixed text.
 */
package com.pririnex.data.remote.payment.topuppayment;

import com.pririnex.data.entity.TopupWebServiceRequest;
import com.pririnex.data.remote.CyvariaApiService;
import com.pririnex.data.remote.payment.PaymentCallback;
import com.pririnex.util.Logger;

import org.lanraro.sdk.common.BaseResponse;
import org.lanraro.sdk.common.ResultCode;
import org.lanraro.sdk.util.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopupPaymentInteractorImpl implements TopupPaymentInteractor {

    private ApiClient apiClient;

    public TopupPaymentInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void payTopup(TopupWebServiceRequest topupWebServiceRequest,
                         String baseUrl,
                         final PaymentCallback paymentCallback) {

        // A new service is created per payment so that each request can target a different base
        // URL.
        CyvariaApiService cyvariaApiService = apiClient.getClient(baseUrl).create(CyvariaApiService.class);
        cyvariaApiService.payTopup(topupWebServiceRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit leaves body() null for non-2xx replies and empty bodies, so those cases
                // go to the generic error branch.
                if (response.body() != null) {
                    BaseResponse entity = response.body();

                    // Example: code 1002 calls only onInvalidToken; neither the success nor the
                    // error callback fires.
                    switch (entity.code) {
                        case 0:
                            String message = ResultCode.INSTANCE.getMessage(entity.code);
                            paymentCallback.onPaymentIsSuccessful(message);
                            break;
                        case 1002:
                            // token expired
                            paymentCallback.onInvalidToken();
                            break;
                        default:
                            Logger.i("error in topup payment - result code : " + entity.code);
                            paymentCallback.onError(ResultCode.INSTANCE.getMessage(entity.code));
                    }

                } else {
                    // body is null
                    Logger.i("error in topup payment - response is null ");
                    paymentCallback.onError("خطا رخ داد");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network and conversion failures arrive here; the throwable is only logged, and
                // the caller receives a fixed message instead.
                Logger.i(t.getMessage() + " " + t.toString());
                paymentCallback.onError("در حال حاضر امکان پرداخت وجود ندارد.");
            }
        });
    }
}
