/*
 * Callback for the invitees-list request, with success, connectivity, body and message.
 */
package com.pririnex.ui.invitation.repository

import com.pririnex.ui.invitation.dto.InviteesListResponse

interface OnInvitationListReceivedListener {
    fun onInvitationListReceived(state: Boolean, isConnected: Boolean, response: InviteesListResponse?, message: String?)
}
