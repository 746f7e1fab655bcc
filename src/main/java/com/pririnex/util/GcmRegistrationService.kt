/*
 * Registers the device for push messages on a background intent and then hands the new token to
 * the Bellchat support SDK. onHandleIntent reads the sender id and instance-id scope from the
 * intent extras, and registerGcm builds a GcmManager that delivers the token to
 * handleRegisterPushToken. That method keeps the token in newTokenSupport and starts BellchatSdk.
 * If the start succeeds, it registers the token with this service as the callback. onRegistered
 * then saves the kept token in the app settings, so it relies on handleRegisterPushToken having
 * run first.
 */
package com.pririnex.util

import android.app.IntentService
import android.content.Intent
import org.lanraro.bellchatandroidengine.Callback
import org.lanraro.bellchatandroidengine.data.remote.http.push.PushTokenRegisterCallback
import org.lanraro.bellchatsdk.BellchatSdk
import org.lanraro.sdk.notification.GcmManager
import org.lanraro.sdk.notification.GcmNewTokenProvider
import org.lanraro.sdk.notification.GcmNewTokenProviderInterface
import org.lanraro.sdk.notification.GcmRegistrationInteractor
import org.lanraro.sdk.notification.GcmRegistrationInteractorInterface
import org.lanraro.sdk.notification.GooglePlayServiceHelper
import org.lanraro.sdk.notification.GooglePlayServiceInterface
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.setting.AppSettingManagerImpl
import org.lanraro.sdk.util.api.ApiClient

class GcmRegistrationService : IntentService(""), PushTokenRegisterCallback {

    private val apiClient: ApiClient = DependencyContainer.getInstance().apiClient
    private val appSettingManager: AppSettingManager = DependencyContainer.getInstance().appSettingManager
    private var newTokenSupport = ""

    /**
     * A null intent is skipped. Missing extras make bundle!! throw, and that exception, like any
     * other thrown during registration, is only printed.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null)
            return

        try {
            val bundle = intent.extras
            val gcmDefaultSenderId = bundle!!.getString(GCM_DEFAULT_SENDER_ID)
            val gcmInstanceIdScope = bundle.getString(GCM_INSTANCE_ID_SCOPE)
            registerGcm(gcmDefaultSenderId, gcmInstanceIdScope)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds its own AppSettingManagerImpl over the container's settingManager for the GcmManager,
     * separate from the appSettingManager field used in onRegistered.
     */
    private fun registerGcm(gcmDefaultSenderId: String?, gcmInstanceIdScope: String?) {
        val appSettingManager =
            AppSettingManagerImpl(DependencyContainer.getInstance().settingManager) as AppSettingManager
        val gcmNewTokenProvider = GcmNewTokenProvider(applicationContext) as GcmNewTokenProviderInterface
        val googlePlayService = GooglePlayServiceHelper(applicationContext) as GooglePlayServiceInterface
        val gcmRegistrationInteractor = GcmRegistrationInteractor(apiClient) as GcmRegistrationInteractorInterface
        val localGcmManager = GcmManager(
            appSettingManager,
            gcmNewTokenProvider,
            googlePlayService,
            gcmRegistrationInteractor
        )
        // Null extras become empty strings, and the resulting token comes back through
        // handleRegisterPushToken.
        localGcmManager.registerGcmToken(
            gcmDefaultSenderId.orEmpty(),
            gcmInstanceIdScope.orEmpty(),
            DependencyContainer.getInstance().configProvider.getDomainUrl(),
            135,
            ::handleRegisterPushToken
        )
    }

    private fun handleRegisterPushToken(newToken: String) {
        // Kept so onRegistered can save the same token once Bellchat confirms registration.
        newTokenSupport = newToken
        BellchatSdk.start(
            (application),
            DependencyContainer.getInstance().configProvider.getSupportAddress(),
            DependencyContainer.getInstance().configProvider.getChatAppId(),
            appSettingManager.customerMobileNumber,
            object : Callback<Boolean> {
                override fun callback(success: Boolean?) {
                    try {
                        // A null or false result leaves the token unregistered with Bellchat, so
                        // nothing is saved.
                        if (success == true) {
                            BellchatSdk.registerToken(newToken, this@GcmRegistrationService)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    override fun onRegistered(status: Boolean) {
        // Only a true status saves the token, and any failure to save is swallowed.
        if (status)
            try {
                appSettingManager.gcmTokenSupport = newTokenSupport
            } catch (ignored: Exception) {
            }

    }

    companion object {

        @JvmField var GCM_DEFAULT_SENDER_ID = "gcm_defaultSenderId"
        @JvmField var GCM_INSTANCE_ID_SCOPE = "gcm_instanceIdScope"
    }
}
