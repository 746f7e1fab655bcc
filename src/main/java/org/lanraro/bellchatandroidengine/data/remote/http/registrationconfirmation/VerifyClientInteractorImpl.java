/*
 * Sends the verification request straight to the API, with no ping first. On success it saves the
 * returned token, user id and a verified flag in ClientManager, then calls onVerified. Every reply
 * or failure ends in exactly one callback method.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation;

import androidx.annotation.NonNull;

import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager;
import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyClientInteractorImpl implements VerifyClientInteractor {

    private ApiClient apiClient;
    private ClientManager clientManager;

    public VerifyClientInteractorImpl(ApiClient apiClient, ClientManager clientManager) {
        this.apiClient = apiClient;
        this.clientManager = clientManager;
    }

    @Override
    public void verify(VerifyClientRequest verifyClientRequest, final VerifyClientCallback verifyClientCallback) {
        apiClient.getApi().verifyClient(verifyClientRequest).enqueue(new Callback<RegisterClientResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterClientResponse> call, @NonNull Response<RegisterClientResponse> response) {
                // The three ClientManager writes are issued before onVerified, so they have run by
                // the time the callback starts.
                if (response.isSuccessful()) {
                    RegisterClientResponse registerResponse = response.body();
                    clientManager.setToken(registerResponse.getToken());
                    clientManager.setClientUserId(registerResponse.getUserId());
                    clientManager.setVerificationStatus(true);
                    verifyClientCallback.onVerified();
                } else if (response.code() == 403) {
                    verifyClientCallback.onClientValidationFailed();
                } else {
                    verifyClientCallback.onError("Unknown Error");
                }
            }

            @Override
            public void onFailure(Call<RegisterClientResponse> call, Throwable t) {
                // Transport failures, including no connectivity, surface as onError with the
                // exception message rather than onServerUnreachable.
                verifyClientCallback.onError(t.getMessage());
            }
        });
    }
}
