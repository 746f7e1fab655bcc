/*
 * Fetches the MQTT URL in two asynchronous steps: a ping of the internet-check API, then, once
 * that ping gets any HTTP reply, the URL request with the given token. Every outcome goes to the
 * MqttUrlCallback, and exactly one of its methods is called for each request.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.mqttInfo;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MqttUrlInteractorImpl implements MqttUrlInteractor {

    private ApiClient apiClient;

    public MqttUrlInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void getMqttUrl(final String token, final MqttUrlCallback mqttUrlCallback) {
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The ping's status code is not checked, so any HTTP reply, even an error status,
                // counts as reachable; only a transport failure ends in onServerUnreachable.
                apiClient.getApi().getMqttUrl(token).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            mqttUrlCallback.onMqttUrlReceived(response.body());
                        } else if (response.code() == 401) {
                            mqttUrlCallback.onUserValidationFailed();
                        } else if (response.code() == 403) {
                            mqttUrlCallback.onClientValidationFailed();
                        } else {
                            mqttUrlCallback.onError("Unknown error");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        mqttUrlCallback.onError(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mqttUrlCallback.onServerUnreachable();
            }
        });
    }
}
