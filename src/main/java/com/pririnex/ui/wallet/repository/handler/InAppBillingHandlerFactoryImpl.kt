/*
 * Builds the billing handlers lazily and keeps them in a map keyed by InAppBillingProvider. Both
 * public lookups call initialize when the map is empty, so the first call of either one creates
 * the handlers. Only BAZAAR is registered, and its handler gets all the constructor's
 * dependencies.
 */
package com.pririnex.ui.wallet.repository.handler

import android.app.Activity
import com.android.vending.billing.util.IabHelper
import com.pririnex.ui.wallet.repository.WalletConfigProvider
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import com.pririnex.util.JsonHelper
import com.pririnex.util.configprovider.ConfigProvider
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.api.ApiClient
import org.lanraro.sdk.util.cryptohelper.CryptoHelper

class InAppBillingHandlerFactoryImpl(
        private val act: Activity,
        private var iabHelper: IabHelper?,
        private val jsonHelper: JsonHelper,
        private val apiClient: ApiClient,
        private val appSettingManager: AppSettingManager,
        private val configProvider: ConfigProvider,
        private val cryptoHelper: CryptoHelper,
        private val walletConfigProvider: WalletConfigProvider
) : InAppBillingHandlerFactory {
    /**
     * Holds at most one handler per provider; it is empty until the first lookup.
     */
    private val inAppBillingHandlers: MutableMap<InAppBillingProvider, InAppBillingHandler> = mutableMapOf()

    /**
     * Returns null for any provider that initialize did not register.
     */
    override fun getHandler(inAppBillingProviderId: InAppBillingProvider): InAppBillingHandler? {
        if (inAppBillingHandlers.isEmpty()) {
            initialize()
        }
        return inAppBillingHandlers[inAppBillingProviderId]
    }

    /**
     * Runs only while the map is empty, so each factory builds one BAZAAR handler.
     */
    private fun initialize() {
        inAppBillingHandlers[InAppBillingProvider.BAZAAR] = BazaarInAppBillingHandlerImpl(act, iabHelper, jsonHelper, apiClient, appSettingManager, configProvider, cryptoHelper, walletConfigProvider)
    }

    override fun getAllInAppBillingHandler(): List<InAppBillingHandler> {
        if (inAppBillingHandlers.isEmpty()) {
            initialize()
        }
        return inAppBillingHandlers.values.toList()
    }

}
