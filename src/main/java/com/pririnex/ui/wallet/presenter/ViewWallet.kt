/*
 * Lists the UI operations the wallet presenter can ask of its screen. These cover showing or
 * appending transaction lists, toggling the card field and the Bazaar billing view, filling the
 * Bazaar amount spinner, and opening card selection, password, confirmation, success and error
 * dialogs. Several calls take a lambda or a callback object, so the user's answer reaches the
 * caller through those objects instead of a return value.
 */
package com.pririnex.ui.wallet.presenter

import com.pririnex.ui.internet.view.BaseView
import com.pririnex.ui.wallet.dto.BazaarInventoryModel
import com.pririnex.ui.wallet.dto.WalletTransaction
import com.pririnex.util.callback.AddCardCallback
import com.pririnex.util.dialog.selectcard.SelectCardCallback
import org.lanraro.sdk.payment.Card

interface ViewWallet : BaseView {

    fun appendTransactions(lstNewTrans: MutableList<WalletTransaction>?)

    fun hideCardField()

    fun hideInAppBillingByBazaarView()

    fun navigateToAddCardView()

    fun setSelectedCard(selectedCard: Card?)

    fun setupSpinnerBazaarAmount(lstBazaarInventory: MutableList<BazaarInventoryModel>)

    fun showAddCardAndPurchaseDialog(addCardCallback: AddCardCallback)

    fun showCardField()

    fun showTransactions(transactions: MutableList<WalletTransaction>?)

    fun showGeneralError(message: String)

    /**
     * The lambda receives a Boolean and a nullable String from the dialog.
     */
    fun showPasswordDialog(onPasswordEntered: (Boolean, String?) -> Unit)

    fun showPayByInAppBillingConfirmDialog(message: String, onAcceptButtonClicked: () -> Unit)

    fun showPriceError(message: String)

    fun showRegistrationView()

    /**
     * pinnedCardId is a non-null Long, while the presenter's onBankListViewClicked takes a
     * nullable cardId.
     */
    fun showSelectCardDialog(lstCards: ArrayList<Card>, pinnedCardId: Long, selectCardCallback: SelectCardCallback)

    fun showSuccessDialog()

    fun showChargeWalletError(message: String)

    fun showInAppBillingByBazaarView()
}
