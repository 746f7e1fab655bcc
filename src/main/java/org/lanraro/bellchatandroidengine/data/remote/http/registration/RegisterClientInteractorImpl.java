/*
 * Registers the client in two asynchronous steps, a ping and then the registration request, and
 * sends each outcome to RegisterClientCallback. On a successful reply it also stores the request's
 * mobile number in ClientManager, which is the only state this class writes.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registration;

import androidx.annotation.NonNull;

import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager;
import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterClientInteractorImpl implements RegisterClientInteractor {

    private ApiClient apiClient;
    private ClientManager clientManager;

    public RegisterClientInteractorImpl(ApiClient apiClient, ClientManager clientManager) {
        this.apiClient = apiClient;
        this.clientManager = clientManager;
    }

    @Override
    public void register(final RegisterClientRequest registerClientRequest, final RegisterClientCallback registerClientCallback) {
        // firstly we ping to make sure that the internet is connected
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // then we register the client
                apiClient.getApi().registerClient(registerClientRequest).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            registerClientCallback.onSuccess();
                            // Stored only after onSuccess has returned, so code run inside
                            // onSuccess cannot rely on ClientManager already holding this number.
                            clientManager.setMobileNumber(registerClientRequest.getMobileNumber());
                        } else if (response.code() == 401) {
                            registerClientCallback.onUserValidationFailed();
                        } else if (response.code() == 404) {
                            registerClientCallback.onServerUnreachable();
                        } else {
                            registerClientCallback.onError("Unknown Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        registerClientCallback.onError(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                registerClientCallback.onServerUnreachable();
            }
        });
    }
}
