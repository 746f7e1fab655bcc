package org.lanraro.bellchatandroidengine.data.remote.http;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.AddUserToGroupRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.RemoveUsrFromGroupRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.createindividualchat.CreateIndividualChatRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.message.OldMessagesResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.push.RegisterPushTokenRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation.VerifyClientRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.ContactResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.UpdateContactsRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The chat server's REST calls, relative to the stored HTTP domain URL. Every call carries the
 * api-key header added by ApiClientImpl; the client's token goes in the query or the body.
 */
public interface Api {

    @POST("/api/v1/Client/Register")
    Call<Void> registerClient(@Body RegisterClientRequest registerClientRequest);

    @POST("/api/v1/Client/Verify")
    Call<RegisterClientResponse> verifyClient(@Body VerifyClientRequest verifyClientRequest);

    @POST("/api/v1/Client/RegisterPushToken")
    Call<Void> registerPushToken(@Body RegisterPushTokenRequest registerPushTokenRequest);

    @POST("/api/v1/Client/UpdateContacts")
    Call<List<ContactResponse>> updateContacts(@Body UpdateContactsRequest updateContactsRequest);

    @GET("/api/v1/User/GetUserInfo")
    Call<UserInfoResponse> getUserInfo(@Query("token") String token, @Query("userId") int userId);

    @POST("/api/v1/User/UpdateUser")
    Call<Void> updateUser(@Query("token") String token, @Query("name") String name);

    @GET("/api/v1/Resource/GetMqttUrl")
    Call<String> getMqttUrl(@Query("token") String token);

    @GET("/api/v1/Chat/GetChatInfo")
    Call<ChatInfoResponse> getChatInfo(@Query("token") String token, @Query("chatId") String chatId);

    @GET("/api/v1/Chat/GetOldMessages")
    Call<OldMessagesResponse> getOldMessages(@Query("token") String token, @Query("chatId") String chatId,
                                             @Query("messageId") String messageId, @Query("top") int top,
                                             @Query("bottom") int bottom);

    @POST("/api/v1/Chat/CreateIndividualChat")
    Call<String> createIndividualChat(@Body CreateIndividualChatRequest createIndividualChatRequest);

    @Multipart
    @POST("/api/v1/Chat/CreateGroupChat")
    Call<String> createGroupChat(@Part("token") RequestBody token
            , @Part("users") RequestBody users
            , @Part("groupName") RequestBody groupName
            , @Part MultipartBody.Part file
    );

    @POST("/api/v1/Chat/AddUserToGroup")
    Call<Void> addUserToGroup(@Body AddUserToGroupRequest addUserToGroupRequest);

    @POST("/api/v1/Chat/RemoveUserFromGroup")
    Call<Void> removeUserFromGroup(@Body RemoveUsrFromGroupRequest removeUsrFromGroupRequest);

    @GET("/api/v1/Chat/GetGroupInfo")
    Call<GroupInfoResponse> getGroupInfo(@Query("token") String token, @Query("chatId") String chatId);
}
