/*
 * Multipart POST that sends a file message. Token, chat id, message id, caption and
 * replied-message id go as named RequestBody parts, and the file goes as a prebuilt
 * MultipartBody.Part that must carry its own name, since the annotation gives none. The reply is
 * declared as a String.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadFileApi {

    @Multipart
    @POST("/api/v1/Chat/SendFileMessage")
    Call<String> sendFileMessage(@Part("token") RequestBody token
            , @Part("chatId") RequestBody chatId
            , @Part("messageId") RequestBody messageId
            , @Part("caption") RequestBody caption
            , @Part("repliedMessageId") RequestBody repliedMessageId
            , @Part MultipartBody.Part file
    );
}
