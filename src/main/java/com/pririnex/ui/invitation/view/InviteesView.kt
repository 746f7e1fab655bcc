/*
 * Callbacks the invitation presenter uses to drive the screen: replacing and paging the list,
 * filling the number, showing result dialogs and toggling inviting.
 */
package com.pririnex.ui.invitation.view

import com.pririnex.ui.internet.view.BaseView
import com.pririnex.ui.invitation.dto.Invitee

interface InviteesView : BaseView {
    fun showSuccessDialog()
    fun setMobileNumber(mobileNumber: String)
    fun showWrongNumberMessage()
    fun showInviteesList(inviteesList: List<Invitee>)
    fun appendInviteesList(inviteesList: List<Invitee>?)
    fun enableInviteView()
    fun disableInviteView()
}
