/*
 * Contract for registering the push token and handing the resulting token string to a callback.
 */
package org.lanraro.sdk.notification

interface GcmManagerInterface {
    fun registerGcmToken(senderId: String,
                         instanceIdScope: String,
                         domainUrl: String,
                         appVersion: Int,
                         onTokenReady: (token: String) -> Unit)
}
