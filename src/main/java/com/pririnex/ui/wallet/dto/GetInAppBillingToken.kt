/*
 * Wallet request for an in-app billing token, naming the provider, currency and quantity alongside
 * the base token and mobile fields.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

/**
 * Currency here is a raw Int, unlike BazaarInventoryModel's WalletCurrency.
 */
class GetInAppBillingToken(token: String,
                           customerMobile: String,
                           @SerializedName("InAppBillingProviderId")
                           val inAppBiliingProviderId: Int,
                           @SerializedName("CurrencyId")
                           val currency: Int,
                           @SerializedName("Quantity")
                           val quantity: Long) : WalletRequest(token, customerMobile)
