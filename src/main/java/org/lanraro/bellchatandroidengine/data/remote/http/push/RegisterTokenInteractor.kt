/*
 * Abstracts push token registration, reporting success or failure through a Boolean callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.push

interface RegisterTokenInteractor {
    fun register(registerPushTokenRequest: RegisterPushTokenRequest, callBack: (Boolean) -> Unit)
}
