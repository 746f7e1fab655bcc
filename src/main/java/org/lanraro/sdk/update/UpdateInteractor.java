/*
 * Asks a server whether an update is available and passes the Update it returns to a listener.
 * checkUpdate builds a Retrofit service for the given base URL and enqueues the call with this
 * object as its callback, so the result arrives later in onResponse or onFailure.
 */
package org.lanraro.sdk.update;

import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateInteractor implements UpdateInteractorInterface, Callback<Update> {
    private UpdateListener updateListener;
    private ApiClient apiClient;

    public UpdateInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void checkUpdate(UpdateRequest request, String baseUrl, UpdateListener updateListener) {
        // The listener is held in a field shared by all calls, so every response goes to the
        // listener from the most recent checkUpdate.
        this.updateListener = updateListener;
        ApiInterface apiService = apiClient.getClient(baseUrl).create(ApiInterface.class);
        Call<Update> call = apiService.checkUpdate(request.getToken(),request.getMobileNumber(),request.getAppVersion(),request.getBuildTypeId());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<Update> call, Response<Update> response) {
        // Retrofit leaves body() null for unsuccessful HTTP statuses, so those responses reach no
        // listener, and neither do transport failures in onFailure.
        if (response.body() != null)
            updateListener.onCheckingResultReceived(response.body());
    }

    @Override
    public void onFailure(Call<Update> call, Throwable t) {
    }
}
