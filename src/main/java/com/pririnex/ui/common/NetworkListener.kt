/*
 * Receives one result made of a success flag, a connectivity flag, a body and a message.
 */
package com.pririnex.ui.common

import org.lanraro.sdk.common.BaseResponse

fun interface NetworkListener<in T : BaseResponse?> {
    fun onNetworkResponse(state: Boolean, isConnected: Boolean , response: T? ,message: String?)
}
