/*
 * Callback for the invite request, with success, connectivity, body and message.
 */
package com.pririnex.ui.invitation.repository

import org.lanraro.sdk.common.BaseResponse

interface OnInvitationListener {

    fun onInvitationDone(state: Boolean, isConnected: Boolean, response: BaseResponse?, message: String?)
}
