/*
 * Creates a one-to-one chat through Retrofit in two asynchronous stages. The request object is
 * built first, and then the internet-check ping runs. A transport failure there is reported as
 * onServerUnreachable, while any HTTP reply moves on to the create-chat call. That call's result
 * is mapped onto the shared chat-creation callback the same way as group creation.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.createindividualchat;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.CreateChatCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateIndividualChatInteractorImpl implements CreateIndividualChatInteractor {

    private ApiClient apiClient;

    public CreateIndividualChatInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Returns immediately; the outcome arrives only through createChatCallback.
     */
    @Override
    public void createChat(String token, int memberUserId, final CreateChatCallback createChatCallback) {
        final CreateIndividualChatRequest createIndividualChatRequest = new CreateIndividualChatRequest(token, memberUserId);
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi().createIndividualChat(createIndividualChatRequest).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful())
                            createChatCallback.onChatCreated(response.body());
                        else {
                            // For example, a 403 reply calls onClientValidationFailed, while a 404
                            // ends in onError with Unknown error.
                            if (response.code() == 401)
                                createChatCallback.onUserValidationFailed();
                            else if (response.code() == 403)
                                createChatCallback.onClientValidationFailed();
                            else if (response.code() == 417)
                                createChatCallback.onMobileNumberNotMatchedWithTheUserID();
                            else
                                createChatCallback.onError("Unknown error");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Failure of the create call itself is reported as an error carrying the
                        // throwable's message, not as unreachable.
                        createChatCallback.onError(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                createChatCallback.onServerUnreachable();
            }
        });
    }
}
