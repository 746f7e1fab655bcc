/*
 * Checks connectivity by sending a request to the given base URL and reporting the result to a
 * listener. Each call creates its own Retrofit service and call. An anonymous callback that
 * captures that call's listener answers asynchronously.
 */
package org.lanraro.sdk.util;

import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternetConnectivityInteractor implements InternetConnectivityInteractorInterface {
    private ApiClient apiClient;

    public InternetConnectivityInteractor(ApiClient apiClient){
        this.apiClient=apiClient;
    }

    @Override
    public void checkInternetConnectivity(String baseUrl, InternetConnectivityListener internetConnectivityListener) {
        // Each probe reports only to the listener passed with its own call.
        ApiInterface apiService = apiClient.getClient(baseUrl).create(ApiInterface.class);
        Call<Void> call = apiService.checkInternetConnectivity();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> probe, Throwable t) {
                // A transport failure, such as no network or a timeout, counts as unavailable.
                internetConnectivityListener.onInternetNotAvailable();
            }

            @Override
            public void onResponse(Call<Void> probe, Response<Void> response) {
                // Only status 200 counts as available; any other code, even another 2xx, is
                // reported as unavailable.
                if (response.code() == HttpURLConnection.HTTP_OK)
                    internetConnectivityListener.onInternetAvailable();
                else
                    internetConnectivityListener.onInternetNotAvailable();
            }
        });
    }
}
