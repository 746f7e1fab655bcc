/*
 * Lambda-compatible callback for consuming an Order, passed to WalletRepository.consume in the
 * same flags, response and message shape.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.ui.wallet.dto.WalletConsumeResponse

fun interface WalletConsumeListener {
    fun onConsumed(
        state: Boolean,
        isConnected: Boolean,
        walletConsumeResponse: WalletConsumeResponse?,
        message: String?
    )
}
