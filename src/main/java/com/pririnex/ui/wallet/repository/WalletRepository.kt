/*
 * Declares the wallet's data operations: balance, card charges, paged transactions, consuming
 * Orders and in-app billing. Most requests hand their result back through a listener interface or
 * lambda given with the call. initializeInAppBilling and disposeInAppBilling come as a pair around
 * the billing calls.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.ui.wallet.dto.CardData
import com.pririnex.ui.wallet.dto.GetInAppBillingTokenResponse
import com.pririnex.ui.wallet.dto.InAppBillingResult
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import org.lanraro.sdk.payment.Order

interface WalletRepository {
    fun getWalletBalance(listener: WalletBalanceListener)

    /**
     * Generic over any Order subtype, so one method accepts each payment response type.
     */
    fun <T : Order> consume(paymentResponse: T, listener: WalletConsumeListener)

    fun chargeWallet(selectedCard: CardData, totalAmount: Int, chargeListener: WalletChargeListener)

    fun getWalletTransactions(requestPage: Int, requestSize: Int, transactionListener: WalletTransactionListener)

    fun initializeInAppBilling()

    fun disposeInAppBilling()

    /**
     * Both arguments are nullable and no listener is taken, so this call returns no result to the
     * caller.
     */
    fun chargeWithUSSD(selectedCard: CardData?, totalAmount: Int?)

    fun onInAppBillingResultReceived(
        inAppBillingProvider: InAppBillingProvider,
        inAppBillingResult: InAppBillingResult
    )

    /**
     * getInAppBillingToken takes the same provider, currency and quantity and returns its response
     * through a success-flagged lambda.
     */
    fun chargeWalletByInAppBilling(
        payToken: String,
        inAppBillingProvider: InAppBillingProvider,
        currency: Int,
        quantity: Long,
        walletChargeListener: WalletChargeListener
    )

    fun getInAppBillingToken(
        inAppBillingProvider: InAppBillingProvider,
        currency: Int,
        quantity: Long,
        onGetPayTokenDone: (isSuccess: Boolean, response: GetInAppBillingTokenResponse?) -> Unit
    )
}
