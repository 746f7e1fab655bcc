/*
 * Open base for wallet calls sending "Token" and "CustomerMobile", both defaulting to empty
 * strings.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

open class WalletRequest(
    @SerializedName("Token")
    var token: String = "",
    @SerializedName("CustomerMobile")
    var customerMobile: String = "",
)
