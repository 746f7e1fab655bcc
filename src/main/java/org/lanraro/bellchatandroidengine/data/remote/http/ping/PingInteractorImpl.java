package org.lanraro.bellchatandroidengine.data.remote.http.ping;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PingInteractorImpl implements PingInteractor {

    private ApiClient apiClient;

    public PingInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void ping(final PingCallback pingCallback) {
        // Any HTTP reply, even an error status, counts as reachable; only a transport failure
        // does not.
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                pingCallback.onServerReachable();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                pingCallback.onServerUnReachable();
            }
        });
    }
}
