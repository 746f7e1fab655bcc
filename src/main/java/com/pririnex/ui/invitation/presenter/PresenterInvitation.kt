/*
 * Defines what the invitation screen's view can ask its presenter to do: setup, loading and paging
 * invitees, picking a contact and sending an invite.
 */
package com.pririnex.ui.invitation.presenter

import android.app.Activity
import android.net.Uri

import com.pririnex.ui.invitation.view.InviteesView

interface PresenterInvitation {

    fun onCreate(view: InviteesView)

    fun retry()

    fun onResume()

    fun onContactSelectedFromContactList(uri: Uri)

    fun onImageContactListClicked(activity: Activity)

    fun onInviteButtonClicked(mobileNumber: String)

    fun onMorePageNeeded()

}
