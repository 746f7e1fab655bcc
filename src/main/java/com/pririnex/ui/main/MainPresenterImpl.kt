/*
 * Drives the main screen. onInit sends a one-time install event, then either sends an unverified
 * user to registration or sets up analytics, rating and push, opens a chat or notification from a
 * push message or checks for updates, and warns about rooted devices. onResume loads the wallet
 * config asynchronously and sets balance, invitation and support views from it. Credentials and
 * one-time flags are read from appSettingManager each time, so the presenter keeps no mutable
 * state of its own.
 */
package com.pririnex.ui.main

import android.app.Activity
import com.pririnex.mobileapp.R
import com.pririnex.ui.wallet.repository.WalletConfigProvider
import com.pririnex.util.AnalyticsHelper
import com.pririnex.util.configprovider.ConfigProvider
import com.pririnex.util.update.UpdateService
import com.pririnex.util.update.UpdateServiceCallback
import org.lanraro.bellchatandroidengine.Callback
import org.lanraro.bellchatsdk.BellchatSdk
import org.lanraro.sdk.common.RootCheckHelper
import org.lanraro.sdk.customer.CustomerManager
import org.lanraro.sdk.notification.GcmMessage
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.update.Update
import org.lanraro.sdk.util.MarketHelperInterface
import org.lanraro.sdk.util.PermissionHelperInterface

/**
 * Two AppSettingManager instances are used. appSettingManager holds credentials and one-time
 * flags, and cyvaRiaAppSettingManager only supplies the customer id for analytics.
 */
class MainPresenterImpl(private val activity: Activity,
                        private val view: MainView,
                        private val appSettingManager: AppSettingManager,
                        private val updateService: UpdateService,
                        private val configProvider: ConfigProvider,
                        private val marketHelper: MarketHelperInterface,
                        private val permissionHelper: PermissionHelperInterface,
                        private val customerManager: CustomerManager,
                        private val analyticsHelper: AnalyticsHelper,
                        private val cyvaRiaAppSettingManager: AppSettingManager,
                        private val walletConfigProvider: WalletConfigProvider,
                        private val rootCheckHelper: RootCheckHelper) : MainPresenter {

    companion object {
        /**
         * The rating view shows only when the build type id equals this value and the market app
         * is installed.
         */
        private const val BAZAAR_ID = 2
    }

    /**
     * A user counts as verified when neither the stored mobile number nor the stored token equals
     * the empty string.
     */
    private fun isUserVerified(): Boolean {
        val customerMobileNumber = appSettingManager.getCustomerMobileNumber()
        val customerToken = appSettingManager.getCustomerToken()
        return customerMobileNumber != "" && customerToken != ""
    }

    override fun onInit(gcmMessage: GcmMessage?) {
        // The stored flag limits the install event to one send, and it is set only after the send
        // call returns.
        if (!appSettingManager.isInstallAnalyticEventSent()) {
            analyticsHelper.sendAnalyticEvent("install", configProvider.getAppCampaignId(), configProvider.getVersionName())
            appSettingManager.setIsInstallAnalyticEventSent(true)
        }

        if (!isUserVerified()) {
            view.showRegistrationView()
        } else {
            analyticsHelper.setAnalyticsId("" + cyvaRiaAppSettingManager.getCustomerId())
            view.showAppVersionInfo(configProvider.getAppInfo())
            view.startFcmRegistrationService()
            if (configProvider.getBuildTypeId() == BAZAAR_ID && marketHelper.isBazaarInstalled()) {
                view.showBazaarRatingView()
            } else {
                view.hideBazaarRatingView()
            }

            // A push message with a non-empty chatId opens that support chat, and any other
            // message is shown as a notification. The update check runs only when no message was
            // passed.
            if (gcmMessage != null) {
                val chatId = gcmMessage.chatId
                if (chatId != null && chatId != "") {
                    onSupportChatOpen(chatId)
                } else {
                    view.showNotificationView(gcmMessage)
                }
            } else {
                checkAppUpdate()
            }
            updateService.updateAppVersionIfRequired()

            // The warning shows on every verified init on a rooted device, but the dialog is gated
            // by a stored flag, so it appears only once.
            if (rootCheckHelper.isRootDevice() && isUserVerified()) {
                view.showRootDeviceWarning()

                if (!appSettingManager.IsRootCheckDialogDisplayed()) {
                    view.showRootDeviceWarningDialog()
                    appSettingManager.setIsRootCheckDialogDisplayed(true)
                }
            }
        }
    }

    override fun onResume() {
        // Unlike isUserVerified, this also rejects null values, so the wallet request starts only
        // when both credentials are present.
        if (appSettingManager.getCustomerToken() != null && appSettingManager.getCustomerToken() != "" &&
                appSettingManager.getCustomerMobileNumber() != null && appSettingManager.getCustomerMobileNumber() != "") {
            view.showProgress()
            // The callback first dismisses the progress shown above, then checks verification
            // again against the settings as they are when the callback runs.
            walletConfigProvider.getAllConfig { walletConfigResponse ->
                view.dismissProgress()
                if (!isUserVerified()) {
                    view.showRegistrationView()
                } else {
                    // Wallet views show only when walletIsActive and showWallet are both true, and
                    // the force-unwraps throw if the response or walletIsActive is null.
                    showBalance(walletConfigResponse!!.walletIsActive!! && walletConfigResponse.showWallet)
                    view.showMobileNumber(appSettingManager.getCustomerMobileNumber())
                    view.showAppVersionInfo(configProvider.getAppInfo())
                    if (walletConfigResponse!!.showInvitation) {
                        view.showInvitationView()
                    } else {
                        view.hideInvitationView()
                    }
                }
                // The support mode is set after either verification branch.
                if (walletConfigResponse?.isOnlineSupportActive!!) {
                    view.showOnlineSupportView()
                } else {
                    view.showOfflineSupportView()
                }
            }
        }
    }

    override fun onInviteButtonClicked() {
        view.goToInvitePage()
    }

    /**
     * The balance is fetched only when the wallet is shown. Success with a connection shows the
     * balance, no connection shows the offline state, and a failure while connected shows -1; for
     * example, successful=false with isConnected=true calls showWalletBalance(-1).
     */
    private fun showBalance(isShow: Boolean) {
        if (isShow) {
            view.showWalletViews()
            walletConfigProvider.getBalance { successful, isConnected, balance ->
                if (successful && isConnected) {
                    view.showWalletBalance(balance)
                } else if (!isConnected) {
                    view.showNoConnectedViewState()
                } else {
                    view.showWalletBalance(-1)
                }
            }
        } else {
            view.hideWalletViews()
        }
    }

    /**
     * Starts the chat SDK with the customer mobile number and opens the given chat only when the
     * callback reports true; a false result does nothing.
     */
    private fun onSupportChatOpen(chatId: String) {
        BellchatSdk.start(activity.getApplication(), configProvider.getSupportAddress(), configProvider.getChatAppId(), appSettingManager.getCustomerMobileNumber(), object : Callback<Boolean> {
            override fun callback(param: Boolean?) {
                if (param!!)
                    BellchatSdk.startChat(activity, chatId)
            }
        })
    }

    override fun onSupportChatClicked() {
        try {
            // A start already in progress, a false callback result and an exception thrown while
            // starting all end in the same connectivity-failure toast.
            if (!BellchatSdk.isInProgress()) {
                BellchatSdk.start(activity.getApplication(), configProvider.getSupportAddress(), configProvider.getChatAppId(), appSettingManager.getCustomerMobileNumber(), object : Callback<Boolean> {
                    override fun callback(param: Boolean?) {
                        if (param as Boolean)
                            BellchatSdk.startChatList(activity)
                        else
                            view.showToast(activity.getString(R.string.str_online_support_connectivity_failed))
                    }
                })
            } else {
                view.showToast(activity.getString(R.string.str_online_support_connectivity_failed))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            view.showToast(activity.getString(R.string.str_online_support_connectivity_failed))
        }
    }

    override fun onUpdatePostponed() {
        updateService.setNextUpdateDate()
    }

    override fun onUpdateConfirmed() {
        updateService.download()
    }

    override fun onRemoveOldAppMessageViewSeen() {
        checkAppUpdate()
    }

    /**
     * Follows the permission request made from onWritePermissionRequested and starts the same
     * download as onUpdateConfirmed.
     */
    override fun onWriteExternalStoragePermissionGranted() {
        updateService.download()
    }

    /**
     * UpdateService answers through three callbacks: it asks for write permission, shows an update
     * dialog, or reports an invalid token, which logs the customer out and returns to
     * registration.
     */
    private fun checkAppUpdate() {
        updateService.checkUpdate(object : UpdateServiceCallback {

            override fun onWritePermissionRequested() {
                permissionHelper.requestWriteExternalStoragePermission()
            }

            override fun onDisplayUpdateDialog(updateRequestResponse: Update) {
                view.showUpdateDialog(updateRequestResponse)
            }

            override fun onInvalidToken() {
                customerManager.logOut()
                view.showRegistrationView()
            }
        })
    }
}
