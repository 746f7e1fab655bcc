/*
 * Request carrying billing content and a provider id, with the token and mobile passed to
 * WalletRequest.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

class MakeDepositRequest(@SerializedName("Content") val content: String,
                         @SerializedName("InAppBillingProviderId") val inAppBillingProviderId: Int,
                         token: String, customerMobile: String) : WalletRequest(token, customerMobile) {
}
