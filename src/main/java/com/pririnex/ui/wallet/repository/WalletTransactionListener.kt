/*
 * Callback for a wallet transaction page: success flag, connectivity flag, optional response and
 * message.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.ui.wallet.dto.WalletTransactionResponse

fun interface WalletTransactionListener {
    fun onTransactionsLoaded(
        state: Boolean,
        isConnected: Boolean,
        response: WalletTransactionResponse?,
        message: String?
    )
}
