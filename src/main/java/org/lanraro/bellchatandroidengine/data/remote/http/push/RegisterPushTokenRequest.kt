/*
 * Pairs the two token strings that RegisterTokenInteractorImpl passes to registerPushToken.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.push

data class RegisterPushTokenRequest(
    val token: String = "",
    val fcmToken: String = ""
)
