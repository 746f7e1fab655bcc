/*
 * Fetches bolton data over Retrofit and turns the asynchronous result into listener calls.
 * getBoltonData stores the listener in a field, builds a client for the given url and enqueues the
 * request with this object as its callback. onResponse or onFailure later reads that field, so the
 * listener used is the one from the most recent getBoltonData call.
 */
package org.lanraro.sdk.product.bolton;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoltonDataInteractor implements BoltonDataInteractorInterface, Callback<BoltonData> {

    private ApiClient apiClient;
    private BoltonDataResponseListener boltonDataResponseListener;

    public BoltonDataInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }


    @Override
    public void getBoltonData(CustomerIdentity customerIdentity, String url, ManufacturerEnum manufacturer, BoltonDataResponseListener boltonDataResponseListener) {
        this.boltonDataResponseListener = boltonDataResponseListener;

        // Sends the token, the customer mobile and the manufacturer's numeric value; enqueue
        // returns at once, and the result arrives later on onResponse or onFailure.
        apiClient.getClient(url).create(ApiInterface.class).getBoltonData(customerIdentity.Token, customerIdentity.CustomerMobile, manufacturer.getNumVal()).enqueue(this);
    }

    @Override
    public void onResponse(Call<BoltonData> call, Response<BoltonData> response) {
        if (response.body() != null) {
            // Code 0 delivers the body, code 1002 goes to onInvalidToken, and any other code or a
            // missing body ends in onError with a fixed message string.
            if (response.body().code == 0) {
                boltonDataResponseListener.onReceiveBoltonData(response.body());
            } else if (response.body().code == 1002) {
                boltonDataResponseListener.onInvalidToken();
            }
            else{
                boltonDataResponseListener.onError("خطا رخ داد");
            }
        } else {
            boltonDataResponseListener.onError("خطا رخ داد");
        }
    }

    @Override
    public void onFailure(Call<BoltonData> call, Throwable t) {
        boltonDataResponseListener.onError(call.toString());
    }
}
