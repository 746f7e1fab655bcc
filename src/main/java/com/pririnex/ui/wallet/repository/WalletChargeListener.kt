/*
 * Lambda-compatible charge callback, shaped like the balance one: two flags, a nullable response
 * and a nullable message.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.ui.wallet.dto.ChargeWalletResponse

fun interface WalletChargeListener {
    fun onChargeDone(
        state: Boolean,
        isConnected: Boolean,
        chargeWalletResponse: ChargeWalletResponse?,
        message: String?
    )
}
