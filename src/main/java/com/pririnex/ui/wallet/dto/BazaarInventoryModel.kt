/*
 * Describes one inventory entry read from JSON: an id, a currency, a quantity and a title, each
 * under a capitalized key.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName
import com.pririnex.ui.wallet.repository.currency.WalletCurrency

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class BazaarInventoryModel(@SerializedName("Id")
                                val id: String = "",
                                @SerializedName("CurrencyId")
                                val currency: WalletCurrency = WalletCurrency.RIAL,
                                @SerializedName("Quantity")
                                val quantity: Long = 0,
                                @SerializedName("Title")
                                val title: String = "") {
}
