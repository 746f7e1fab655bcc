/*
 * Defines wallet currencies with integer codes; Gson maps RIAL to "1".
 */
package com.pririnex.ui.wallet.repository.currency

import com.google.gson.annotations.SerializedName

enum class WalletCurrency(val code: Int) {
    @SerializedName("1")
    RIAL(1);

}
