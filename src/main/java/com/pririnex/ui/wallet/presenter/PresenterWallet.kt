/*
 * Lists what the wallet screen's presenter must handle: lifecycle hooks, paging, card and in-app
 * charge actions, retries and returned billing results. onCreate is the only member that receives
 * the ViewWallet and the permission helper.
 */
package com.pririnex.ui.wallet.presenter

import com.pririnex.ui.wallet.dto.CardData
import com.pririnex.ui.wallet.dto.InAppBillingResult
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper

interface PresenterWallet {
    fun onCreate(viewWallet: ViewWallet, cyvaRiaPermissionHelper: CyvaRiaPermissionHelper)

    fun onResume()

    fun onDestroy()

    fun onMorePageNeeded()

    fun onBankListViewClicked(cardId: Long?)

    fun onChargeButtonClicked(selectedCard: CardData, amount: String)

    fun onBackPressed()

    fun onInAppBillingResultReceived(inAppBillingProvider: InAppBillingProvider, inAppBillingResult: InAppBillingResult)

    fun onRetryChargeWalletButtonClicked()

    /**
     * The amount here is a Long, whereas the card charge takes its amount as a String.
     */
    fun onChargeByBazaarButtonClicked(amount: Long)
}
