/*
 * Fetches chat info in two asynchronous steps, a ping and then the chat-info call, each on its own
 * newly built client. The outcome reaches the caller only through ChatInfoCallback, since the
 * method returns nothing.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.chatInfo;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatInfoInteractorImpl implements ChatInfoInteractor {
    private ApiClient apiClient;

    public ChatInfoInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void getChatInfo(final String token, final String chatId, final ChatInfoCallback chatInfoCallback) {
        // Any HTTP reply to the ping, even an error status, counts as reachable; only a transport
        // failure after the ping client's three attempts leads to onServerUnreachable.
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi().getChatInfo(token, chatId)
                        .enqueue(new Callback<ChatInfoResponse>() {
                            @Override
                            public void onResponse(Call<ChatInfoResponse> call, Response<ChatInfoResponse> response) {
                                // A 2xx status passes the body, which is null for an empty reply,
                                // to onChatInfoReceived; 401 and 403 map to the two validation
                                // failures, and any other status maps to a generic error.
                                if (response.isSuccessful()) {
                                    chatInfoCallback.onChatInfoReceived(response.body());
                                } else if (response.code() == 401) {
                                    chatInfoCallback.onUserValidationFailed();
                                } else if (response.code() == 403) {
                                    chatInfoCallback.onClientValidationFailed();
                                } else {
                                    chatInfoCallback.onError("Unknown error");
                                }
                            }

                            @Override
                            public void onFailure(Call<ChatInfoResponse> call, Throwable t) {
                                // A transport or conversion failure passes on the throwable's
                                // message, which can be null.
                                chatInfoCallback.onError(t.getMessage());
                            }
                        });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                chatInfoCallback.onServerUnreachable();
            }
        });
    }
}
