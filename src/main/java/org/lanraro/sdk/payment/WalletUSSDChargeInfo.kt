/*
 * Immutable input for a wallet USSD charge; langId defaults to "1" when omitted.
 */
package org.lanraro.sdk.payment

data class WalletUSSDChargeInfo(val appMerchantId: String,
                                val cardNumber: String,
                                val amount: Int,
                                val langId: String = "1",
                                val appVersion: String)
