/*
 * Declares the events the main screen forwards to its presenter: startup with an optional push
 * message, resume, clicks and update choices.
 */
package com.pririnex.ui.main

import org.lanraro.sdk.notification.GcmMessage

interface MainPresenter {
    fun onInit(gcmMessage: GcmMessage?)
    fun onResume()
    fun onInviteButtonClicked()
    fun onSupportChatClicked()
    fun onUpdatePostponed()
    fun onUpdateConfirmed()
    fun onRemoveOldAppMessageViewSeen()
    fun onWriteExternalStoragePermissionGranted()
}
