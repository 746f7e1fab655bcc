/*
 * Enumerates wallet charge methods, DISABLED included; each annotation name, used by Gson, matches
 * the constant's code.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

enum class WalletChargeConfig(val code: Int) {
    @SerializedName("0")
    DISABLED(0),

    @SerializedName("1")
    USSD(1),

    @SerializedName("2")
    IPG(2),

    @SerializedName("3")
    WEB_SERVICE(3)
}
