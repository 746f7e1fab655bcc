/*
 * Keeps the push token in step with the server and with a caller callback. registerGcmToken gets a
 * fresh token from the token provider. It sends the token through the registration interactor when
 * it differs from the stored token, and stores it only after the interactor reports success. It
 * separately passes the token to onTokenReady when it differs from the stored support token, which
 * this class reads but never writes.
 */
package org.lanraro.sdk.notification

import org.lanraro.sdk.customer.CustomerIdentity
import org.lanraro.sdk.setting.AppSettingManager

class GcmManager(private var appSettingManager: AppSettingManager,
                 private var gcmNewTokenProvider: GcmNewTokenProviderInterface,
                 private var googlePlayService: GooglePlayServiceInterface,
                 private var gcmRegistrationInteractor: GcmRegistrationInteractorInterface
) : GcmManagerInterface {
    override fun registerGcmToken(senderId: String,
                                  instanceIdScope: String,
                                  domainUrl: String,
                                  appVersion: Int,
                                  onTokenReady: (token: String) -> Unit) {
        // Without Google Play services, nothing is fetched, sent or reported.
        if (googlePlayService.isGooglePlayServicesAvailable()) {
            val oldGcmToken = appSettingManager.getGcmToken()
            val oldGcmTokenSupport = appSettingManager.getGcmTokenSupport()
            val newGcmToken = getNewToken(senderId, instanceIdScope)
            if (isGcmTokenChanged(oldGcmToken, newGcmToken)) {
                val customerToken = appSettingManager.getCustomerToken()
                // An identity is sent only when a customer token is stored; otherwise null goes
                // instead.
                val identity = if (!customerToken.equals("", ignoreCase = true)) CustomerIdentity(customerToken, appSettingManager.getCustomerMobileNumber()) else null
                // Send failures are printed and swallowed so that the callback check below still
                // runs.
                try {
                    gcmRegistrationInteractor.sendGCMToken(identity, appVersion, newGcmToken, oldGcmToken, domainUrl, object : GcmSendingTokenResultListener {
                        // A failed send leaves the old token stored, so the next call compares
                        // against it and sends again.
                        override fun onTokenSentSuccessfully() {
                            appSettingManager.setGcmToken(newGcmToken)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            if (isGcmTokenChanged(oldGcmTokenSupport, newGcmToken)) {
                try {
                    onTokenReady.invoke(newGcmToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    private fun getNewToken(senderId: String, instanceIdScope: String): String {
        return gcmNewTokenProvider.getNewGcmToken(senderId, instanceIdScope)
    }

    /**
     * Example: old "a" and new "b" give true, while new "" gives false whatever old is, so an
     * empty token is never sent or reported.
     */
    private fun isGcmTokenChanged(oldGcmToken: String, newGcmToken: String): Boolean {
        return (!newGcmToken.equals(""))
                && (!oldGcmToken.equals(newGcmToken))
    }
}
