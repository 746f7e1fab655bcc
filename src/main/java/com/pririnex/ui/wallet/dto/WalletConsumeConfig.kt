/*
 * Enumerates wallet consumption methods; each annotation name matches the constant's code.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

enum class WalletConsumeConfig(val code: Int) {
    @SerializedName("1")
    WEB_API(1),

    @SerializedName("2")
    USSD(2)
}
