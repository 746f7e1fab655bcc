/*
 * Implements the group chat operations over Retrofit, making each call in two asynchronous stages.
 * Each public method first pings the internet-check API. If that ping fails at the transport
 * level, the callback gets onServerUnreachable; otherwise the real group endpoint is called. The
 * second response becomes a single callback: success passes the body on, and status 401, 403 and,
 * for three of the operations, 417 map to dedicated callbacks, with anything else reported as an
 * unknown error. Create-group sends multipart form parts built by the private helpers, while the
 * other operations send request objects or plain parameters.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.CreateChatCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupChatInteractorImpl implements GroupChatInteractor {

    /**
     * Supplies both the internet-check API and the main API; every request in this class goes
     * through it.
     */
    private ApiClient apiClient;

    public GroupChatInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Builds all multipart bodies up front so the inner callbacks can capture them as final
     * values. The members list becomes one JSON text part, and the image part is null when no
     * image path is given.
     */
    @Override
    public void createGroupChat(String token, ArrayList<GroupUserInfo> members, String groupName, String imagePath, final CreateChatCallback createChatCallback) {
        final RequestBody tokenRequestBody = getRequestBody(token);
        final RequestBody groupNameRequestBody = getRequestBody(groupName);
        final RequestBody usersRequestBodyList = getRequestBody(getJsonString(members));
        final MultipartBody.Part imagePart = getImage(imagePath);
        // Retrofit calls onResponse for any HTTP reply, so even an error status from the ping
        // moves on to the create call; only a network-level failure reaches onServerUnreachable.
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi().createGroupChat(tokenRequestBody, usersRequestBodyList, groupNameRequestBody, imagePart).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A 2xx reply hands the response body to onChatCreated as the new chat id,
                        // without a null check.
                        if (response.isSuccessful())
                            createChatCallback.onChatCreated(response.body());
                        else {
                            // Status codes are checked in order. For example, 417 becomes
                            // onMobileNumberNotMatchedWithTheUserID, and 500 falls through to
                            // onError with the fixed text Unknown error.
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
                        // A transport failure on the second call is reported as an error, not as
                        // unreachable, and the throwable's message may be null.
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

    /**
     * Sends the token, chat id and new members as one request object, created before the ping so
     * the inner callback can use it.
     */
    @Override
    public void addUserToGroup(String token, String chatId, ArrayList<GroupUserInfo> newMembers, final AddUserToGroupCallback createChatCallback) {
        final AddUserToGroupRequest addUserToGroupRequest = new AddUserToGroupRequest(token, chatId, newMembers);
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi().addUserToGroup(addUserToGroupRequest).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Success carries no body, so only the onUsersAdded signal is sent; error
                        // codes map as in createGroupChat.
                        if (response.isSuccessful())
                            createChatCallback.onUsersAdded();
                        else {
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
                    public void onFailure(Call<Void> call, Throwable t) {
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

    /**
     * Removes a single member by user id, following the same ping-then-call pattern.
     */
    @Override
    public void removeUserFromGroup(String token, String chatId, int userId, final RemoveUserFromGroupCallback removeUserFromGroupCallback) {
        final RemoveUsrFromGroupRequest removeUsrFromGroupRequest = new RemoveUsrFromGroupRequest(token, chatId, userId);
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi().removeUserFromGroup(removeUsrFromGroupRequest).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful())
                            removeUserFromGroupCallback.onUsrRemovedFromGroup();
                        else {
                            // Here 417 means a different case than in the create and add calls: it
                            // becomes onUserAlreadyRemoved rather than a mismatch.
                            if (response.code() == 401)
                                removeUserFromGroupCallback.onUserValidationFailed();
                            else if (response.code() == 403)
                                removeUserFromGroupCallback.onClientValidationFailed();
                            else if (response.code() == 417)
                                removeUserFromGroupCallback.onUserAlreadyRemoved();
                            else
                                removeUserFromGroupCallback.onError("Unknown error");
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        removeUserFromGroupCallback.onError(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                removeUserFromGroupCallback.onServerUnreachable();
            }
        });
    }

    /**
     * Parameters are final because the nested callbacks read them after this method returns. The
     * token and chat id go to the API as separate arguments instead of a request object.
     */
    @Override
    public void getGroupInfo(final String token, final String chatId, final GetGroupInfoCallback getGroupInfoCallback) {
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiClient.getApi().getGroupInfo(token, chatId).enqueue(new Callback<GroupInfoResponse>() {
                    @Override
                    public void onResponse(Call<GroupInfoResponse> call, Response<GroupInfoResponse> response) {
                        if (response.isSuccessful())
                            getGroupInfoCallback.onGotGroupInfo(response.body());
                        else {
                            // There is no 417 branch here, so a 417 reply ends in onError with
                            // Unknown error.
                            if (response.code() == 401)
                                getGroupInfoCallback.onUserValidationFailed();
                            else if (response.code() == 403)
                                getGroupInfoCallback.onClientValidationFailed();
                            else
                                getGroupInfoCallback.onError("Unknown error");
                        }
                    }

                    @Override
                    public void onFailure(Call<GroupInfoResponse> call, Throwable t) {
                        getGroupInfoCallback.onError(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                getGroupInfoCallback.onServerUnreachable();
            }
        });
    }

    /**
     * Returns null for a null or empty path, which makes the image optional. Otherwise it wraps
     * the file as a form part named file, keeping the file's own name.
     */
    private MultipartBody.Part createImagePart(String path) {
        if (path == null || path.equals(""))
            return null;
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    private MultipartBody.Part getImage(String imagePath) {
        return createImagePart(imagePath);
    }

    /**
     * Serialises any object, here the members list, to a JSON string using a fresh Gson instance
     * per call.
     */
    private String getJsonString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Wraps a plain string as a part typed multipart/form-data; createGroupChat uses it for the
     * token, group name and member JSON.
     */
    private RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }
}
