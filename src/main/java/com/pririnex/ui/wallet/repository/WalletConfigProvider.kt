/*
 * Exposes wallet configuration only through callbacks rather than return values, so results can
 * arrive after the call returns. It covers charge limits, payment methods, balance, Bazaar
 * inventory, billing providers and feature switches. invalidateCache is the only member without a
 * callback.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.ui.wallet.dto.BazaarInventoryModel
import com.pririnex.ui.wallet.dto.WalletChargeConfig
import com.pririnex.ui.wallet.dto.WalletConfigResponse
import com.pririnex.ui.wallet.dto.WalletConsumeConfig
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider

interface WalletConfigProvider {
    fun getAllConfig(onConfigReady: (WalletConfigResponse?) -> Unit)

    fun getMinMaxValueConfig(onConfigReady: (kotlin.Pair<Long, Long>) -> Unit)

    fun getWalletChargePaymentMethod(onConfigReady: (WalletChargeConfig) -> Unit)

    /**
     * The callback gets two Booleans and a Long, with no response object or message, unlike
     * WalletBalanceListener.
     */
    fun getBalance(onConfigReady: (Boolean, Boolean, Long) -> Unit)

    fun getWalletConsumePaymentMethod(onConfigReady: (WalletConsumeConfig) -> Unit)

    fun getBazaarInventory(onConfigReady: (List<BazaarInventoryModel>) -> Unit)

    fun getInAppBillingProviders(onConfigReady: (List<InAppBillingProvider>) -> Unit)

    fun isOnlineSupportEnabled(onConfigReady: (Boolean) -> Unit)

    fun isShowWalletView(onConfigReady: (Boolean) -> Unit)

    fun isShowInvitation(onConfigReady: (Boolean) -> Unit)

    fun isChargeWalletEnabled(onConfigReady: (Boolean) -> Unit)

    fun isWalletConsumeEnabled(onConfigReady: (Boolean) -> Unit)

    fun invalidateCache()
}
