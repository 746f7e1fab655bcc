/*
 * As a fun interface, it can be passed as a lambda; it reports state, isConnected, a nullable
 * balance response and a message.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.ui.wallet.dto.WalletBalanceResponse

fun interface WalletBalanceListener {
    fun onBalanceReady(
        state: Boolean,
        isConnected: Boolean,
        walletBalanceResponse: WalletBalanceResponse?,
        message: String?
    )
}
