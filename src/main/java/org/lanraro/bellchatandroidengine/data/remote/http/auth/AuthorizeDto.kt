/*
 * Registration request body that Gson serializes under PascalCase keys, nesting the device
 * details.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.auth

import com.google.gson.annotations.SerializedName

data class AuthorizeDto(
    @SerializedName("AppId") val appId: String,
    @SerializedName("UserMobile") val userPhoneNumber: String,
    @SerializedName("DeviceInfo") val deviceInfo: DeviceInfo
)
