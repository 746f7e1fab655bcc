/*
 * Lists the screen operations the presenter calls: registration, wallet and invitation visibility,
 * balance and offline state, rating, support mode, progress, toasts, update and notification
 * dialogs, and root warnings.
 */
package com.pririnex.ui.main

import org.lanraro.sdk.notification.GcmMessage
import org.lanraro.sdk.update.Update

interface MainView {
    fun showRegistrationView()
    fun showWalletViews()
    fun hideWalletViews()
    /**
     * The presenter passes -1 when the balance fetch fails while a connection exists.
     */
    fun showWalletBalance(value: Long)
    fun showMobileNumber(mobileNumber: String)
    fun showAppVersionInfo(appVersionInfo: String)
    fun startFcmRegistrationService()
    fun hideBazaarRatingView()
    fun showBazaarRatingView()
    fun showNotificationView(gcmMessage: GcmMessage)
    fun showUpdateDialog(updateRequestResponse: Update)
    fun showOnlineSupportView()
    fun showOfflineSupportView()
    fun dismissProgress()
    fun showProgress()
    fun showNoConnectedViewState()
    fun goToInvitePage()
    fun showToast(message: String)
    fun showInvitationView()
    fun hideInvitationView()
    fun showRootDeviceWarning()
    fun showRootDeviceWarningDialog()
    fun showRemoveOldAppMessageView()
}
