/*
 * Request body for charging the wallet from a card, adding card number, password and amount to the
 * base request.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

/**
 * Token and mobile default to empty and are only passed to WalletRequest.
 */
class ChargeWalletRequest(token: String = "",
                          customerMobile: String = "",
                          @SerializedName("CardNumber")
                          val cardNumber: String,
                          @SerializedName("CardPassword")
                          val cardPassword: String,
                          @SerializedName("Amount")
                          val amount: Int) : WalletRequest(token, customerMobile) {
}
