/*
 * Fetches a user's info through two chained asynchronous Retrofit calls: a ping to the
 * internet-check API, then the info request on the main API. Each path ends in one callback call.
 * Success passes the body, 401 and 403 go to the validation callbacks, and other statuses give a
 * generic error. A transport failure passes the throwable's message, and a failed ping reports the
 * server as unreachable.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoInteractorImpl implements UserInfoInteractor{
    private ApiClient apiClient;

    public UserInfoInteractorImpl(ApiClient apiClient) {
        this.apiClient=apiClient;

    }

    @Override
    public void getUserInfo(String token, int userId, UserInfoCallback userInfoCallback) {

        // Any HTTP reply to the ping, even an error status, counts as reachable. Only a failed
        // exchange skips the info request.
        apiClient.getInternetCheckApi()
                .ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi()
                        .getUserInfo(token, userId).enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        if (response.isSuccessful()) {
                            // Unlike the contacts update, nothing is stored locally here; the body
                            // goes straight to the caller.
                            userInfoCallback.onUserInfoReceived(response.body());
                        } else {
                            if (response.code() == 401) userInfoCallback.onUserValidationFailed();
                            else if (response.code() == 403) userInfoCallback.onClientValidationFailed();
                            else userInfoCallback.onError("Unknown error");
                        }

                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        userInfoCallback.onError(t.getMessage());
                    }
                });

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                userInfoCallback.onServerUnreachable();
            }
        });

    }
}
