/*
 * Holds the server's wallet settings as Gson reads them from JSON keys: the charge and consumption
 * methods, flags for which wallet features are shown or active, the allowed charge range, the
 * current balance as a nested object, a Bazaar inventory list and the active in-app billing
 * providers.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import org.lanraro.sdk.common.BaseResponse

/**
 * Every property except activeInAppBillingProviders has a default, so a Kotlin caller must still
 * pass that list; isOnlineSupportActive is the only var, so it alone can change after
 * construction.
 */
data class WalletConfigResponse(
    @SerializedName("ChargeWalletPaymentMethod")
    val chargeConfig: WalletChargeConfig = WalletChargeConfig.DISABLED,

    @SerializedName("WalletConsumptionMethod")
    val consumeConfig: WalletConsumeConfig = WalletConsumeConfig.WEB_API,

    @SerializedName("ShowWallet")
    val showWallet: Boolean = false,

    @SerializedName("WalletConsumption")
    val walletConsumption: Boolean = false,

    @SerializedName("ChargeWallet")
    val chargeWallet: Boolean = false,

    @SerializedName("WalletIsActive")
    val walletIsActive: Boolean = false,

    @SerializedName("ShowInvitation")
    val showInvitation: Boolean = false,

    @SerializedName("IsOnlineSupportActive")
    var isOnlineSupportActive: Boolean = false,

    @SerializedName("WalletChargeMinValue")
    val walletChargeMinValue: Long = 0L,

    @SerializedName("WalletChargeMaxValue")
    val walletChargeMaxValue: Long = 0L,

    @SerializedName("Balance")
    val balance: WalletBalanceResponse = WalletBalanceResponse(0L),

    @SerializedName("CafeBazaarInventory")
    val bazaarInventory: List<BazaarInventoryModel> = arrayListOf(),

    @SerializedName("ActiveInAppBillingProviders")
    val activeInAppBillingProviders: List<InAppBillingProvider>
) : BaseResponse()
