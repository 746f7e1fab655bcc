/*
 * Abstracts the two server calls for invitations; results come back asynchronously through the
 * given listeners.
 */
package com.pririnex.ui.invitation.repository

import com.pririnex.ui.invitation.dto.InviteRequest
import com.pririnex.ui.invitation.dto.InviteesListRequest

interface InvitationRepository {

    fun invite(inviteRequest: InviteRequest, listener: OnInvitationListener)

    fun loadAllInvitees(inviteesListRequest: InviteesListRequest, listener: OnInvitationListReceivedListener)

}
