/*
 * Wallet transaction kinds that Gson maps from the JSON codes "0", "1" and "2".
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

enum class WalletTransactionType(code: Int) {
    @SerializedName("0")
    CHARGE(0),

    @SerializedName("1")
    CONSUME(1),

    @SerializedName("2")
    FUND_TRANSFER(2),
}
