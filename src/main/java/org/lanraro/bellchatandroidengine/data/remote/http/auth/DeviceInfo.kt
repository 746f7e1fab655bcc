/*
 * Device and app details that Gson nests inside the registration request. App version and build
 * type are sent as integers, the other fields as strings.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.auth

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("Model") val model: String,
    @SerializedName("Brand") val brand: String,
    @SerializedName("OsVersion") val osVersion: String,
    @SerializedName("GooglePlayVersion") val googlePlayVersion: String,
    @SerializedName("UniqueDeviceIdentifier") val uniqueDeviceIdentifier: String,
    @SerializedName("AppVersion") val appVersion: Int,
    @SerializedName("BuildTypeId") val buildTypeId: Int
)
