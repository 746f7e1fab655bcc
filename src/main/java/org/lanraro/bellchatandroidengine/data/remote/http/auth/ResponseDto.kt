/*
 * Registration reply that Gson parses from camelCase keys. Only chats is declared nullable;
 * callError fills the other fields with empty strings and zero.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.auth

import com.google.gson.annotations.SerializedName
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse

data class ResponseDto (
    @SerializedName("serverAddress") val serverAddress: String,
    @SerializedName("chats") val chats: List<ChatInfoResponse>?,
    @SerializedName("userToken") val userToken: String,
    @SerializedName("apiKey") val apiKey: String,
    @SerializedName("userId") val userId: Int
)
