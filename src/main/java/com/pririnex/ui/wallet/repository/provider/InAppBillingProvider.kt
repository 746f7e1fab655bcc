package com.pririnex.ui.wallet.repository.provider

import com.google.gson.annotations.SerializedName

/**
 * code: عدد مربوط به هر سیستم پرداخت درون برنامه ای
 */
enum class InAppBillingProvider(val code: Int) {
    /**
     * Gson writes BAZAAR as the string "1", which matches its code.
     */
    @SerializedName("1")
    BAZAAR(1)
}
