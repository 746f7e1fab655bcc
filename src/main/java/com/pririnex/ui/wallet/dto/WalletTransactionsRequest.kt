/*
 * Paged transaction query sending PageNumber and PageSize with the same Token and CustomerMobile
 * keys that WalletRequest uses.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

data class WalletTransactionsRequest(
    @SerializedName("Token")
    val token: String,
    @SerializedName("CustomerMobile")
    val customerMobile: String,
    @SerializedName("PageNumber")
    val page: Int,
    @SerializedName("PageSize")
    val size: Int
)
