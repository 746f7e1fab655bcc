/*
 * Declares a single-method callback that receives a Boolean registration status.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.push

interface PushTokenRegisterCallback {
    fun onRegistered(status: Boolean)
}
