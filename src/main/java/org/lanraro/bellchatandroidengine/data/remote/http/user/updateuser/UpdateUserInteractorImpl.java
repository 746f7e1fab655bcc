package org.lanraro.bellchatandroidengine.data.remote.http.user.updateuser;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserInteractorImpl implements UpdateUserInteractor {

    private ApiClient apiClient;

    public UpdateUserInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void updateUser(final String token, final String name, final UpdateUserCallback updateUserCallback) {
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi().updateUser(token, name).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            updateUserCallback.onUserUpdated();
                        } else if (response.code() == 401) {
                            updateUserCallback.onUserValidationFailed();
                        } else if (response.code() == 403) {
                            updateUserCallback.onClientValidationFailed();
                        } else {
                            updateUserCallback.onError("Unknown error");
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        updateUserCallback.onError(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                updateUserCallback.onServerUnreachable();
            }
        });
    }
}
