/*
 * Drives the wallet screen: it loads paged transaction history, shows or hides the saved-card
 * field and the Bazaar in-app billing option, and charges the wallet either with a Bazaar billing
 * token or through a card-based chain. The card chain runs onChargeButtonClicked, startPayProcess,
 * checkIfWalletEnabledThenPay, checkCardStateThenPay, checkIfCardExistThenPay and
 * onPaymentMethodReceived, most steps continuing only inside a provider callback or dialog
 * callback. Mutable fields (cardData, amount, chargePaymentType, page, isLoadMore, quantity) carry
 * values between those callbacks and the repository listener methods onChargeDone and
 * onTransactionsLoaded. onCreate must run before anything else because view and permissionHelper
 * are lateinit.
 */
package com.pririnex.ui.wallet.presenter

import com.pririnex.mobileapp.R
import com.pririnex.ui.wallet.dto.CardData
import com.pririnex.ui.wallet.dto.ChargeWalletResponse
import com.pririnex.ui.wallet.dto.InAppBillingResult
import com.pririnex.ui.wallet.dto.WalletChargeConfig
import com.pririnex.ui.wallet.dto.WalletTransactionResponse
import com.pririnex.ui.wallet.repository.WalletChargeListener
import com.pririnex.ui.wallet.repository.WalletConfigProvider
import com.pririnex.ui.wallet.repository.WalletRepository
import com.pririnex.ui.wallet.repository.WalletTransactionListener
import com.pririnex.ui.wallet.repository.currency.WalletCurrency
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import com.pririnex.util.callback.AddCardCallback
import com.pririnex.util.configprovider.ConfigProvider
import com.pririnex.util.dialog.selectcard.SelectCardCallback
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper
import org.lanraro.sdk.payment.Card
import org.lanraro.sdk.payment.CardManager
import org.lanraro.sdk.setting.AppSettingManager

/**
 * The presenter passes itself as the listener to the repository, so charge results come back
 * through onChargeDone and transaction pages through onTransactionsLoaded.
 */
class PresenterWalletImpl(
        private val walletRepository: WalletRepository,
        private val configProvider: ConfigProvider,
        private val cardManager: CardManager,
        private val walletConfigProvider: WalletConfigProvider,
        private val appSettingManager: AppSettingManager
) : PresenterWallet, WalletTransactionListener, WalletChargeListener {

    private var cardData: CardData? = null
    /**
     * While this is BAZAAR, onResume skips showLastCard and the card field keeps its current
     * selection; onChargeButtonClicked sets it back to REGULAR.
     */
    private var chargePaymentType = ChargePaymentType.REGULAR
    private lateinit var view: ViewWallet
    /**
     * Pages are 1-based and always requested 15 at a time; isLoadMore tells onTransactionsLoaded
     * whether to replace or append the list and whether to roll page back on failure.
     */
    private var page = 1
    private val size = 15
    private var isLoadMore = false
    /**
     * Resolved once at construction and reused for every offline error.
     */
    private val noInternetError = configProvider.getString(R.string.str_cant_connect_to_network)
    /**
     * Set only after the entered text parses; chargeWithApi asserts it is non-null.
     */
    private var amount: Int? = null
    private lateinit var permissionHelper: CyvaRiaPermissionHelper
    /**
     * Kept so onRetryChargeWalletButtonClicked can repeat the last Bazaar charge with the same
     * quantity.
     */
    private var quantity = 0L

    override fun onCreate(view: ViewWallet, permissionHelper: CyvaRiaPermissionHelper) {
        this.view = view
        this.permissionHelper = permissionHelper

        if (isCardListEmpty()) {
            view.hideCardField()
        }

        walletRepository.initializeInAppBilling()
        walletConfigProvider.getBazaarInventory {
            view.setupSpinnerBazaarAmount(it.toMutableList())
        }
    }

    override fun onDestroy() {
        walletRepository.disposeInAppBilling()
    }

    /**
     * Resets paging to the first page, then refreshes whether the Bazaar option is visible from
     * the current provider list.
     */
    private fun initialize() {
       view.showProgress()
        page = 1
        isLoadMore = false
        walletRepository.getWalletTransactions(page, size, this)
        walletConfigProvider.getInAppBillingProviders {
            if (it.contains(InAppBillingProvider.BAZAAR))
                view.showInAppBillingByBazaarView()
            else
                view.hideInAppBillingByBazaarView()
        }
    }

    /**
     * Flow is token request, then confirmation dialog, then charge, with the result arriving in
     * onChargeDone. If BAZAAR is not among the providers nothing else happens, although
     * chargePaymentType has already switched to BAZAAR.
     */
    override fun onChargeByBazaarButtonClicked(quantity: Long) {
        this.quantity = quantity
        chargePaymentType = ChargePaymentType.BAZAAR
        walletConfigProvider.getInAppBillingProviders {
            if (it.contains(InAppBillingProvider.BAZAAR)) {
                view.showProgress()
                walletRepository.getInAppBillingToken(InAppBillingProvider.BAZAAR, WalletCurrency.RIAL.code, quantity) { success, response ->
                    view.dismissProgress()

                    if (success) {
                        // A null response falls back to empty strings for the message and token.
                        view.showPayByInAppBillingConfirmDialog(response?.confirmationMsg ?: "") {
                            view.showProgress()
                            walletRepository.chargeWalletByInAppBilling(response?.token ?: "", InAppBillingProvider.BAZAAR, WalletCurrency.RIAL.code, quantity, this)
                        }
                    } else {
                        view.showGeneralError(response?.errorMessage ?: "")
                    }
                }
            }
        }
    }

    override fun onRetryChargeWalletButtonClicked() {
        onChargeByBazaarButtonClicked(quantity)
    }

    override fun onInAppBillingResultReceived(provider: InAppBillingProvider, inAppBillingResult: InAppBillingResult) {
        walletRepository.onInAppBillingResultReceived(provider, inAppBillingResult)
    }

    /**
     * A null selectedCardId opens no dialog at all.
     */
    override fun onBankListViewClicked(selectedCardId: Long?) {
        selectedCardId?.let { cardId ->
            val cards = cardManager.allCards
            view.showSelectCardDialog(cards, cardId, object : SelectCardCallback {
                override fun onCardSelected(card: Card) {
                    view.showCardField()
                    view.setSelectedCard(card)
                }

                override fun onAddCardSelected() {
                    view.navigateToAddCardView()
                }

            })
        }
    }

    /**
     * Every resume reloads transactions from page 1, discarding appended pages.
     */
    override fun onResume() {
        if (chargePaymentType == ChargePaymentType.REGULAR)
            showLastCard()
        initialize()
    }

    /**
     * page is incremented before the request; if it fails, onTransactionsLoaded decrements it, so
     * after page 3 fails page is back to 2 and the next call asks for 3 again.
     */
    override fun onMorePageNeeded() {
        view.showProgress()
        page++
        isLoadMore = true
        walletRepository.getWalletTransactions(page, size, this)
    }

    override fun onChargeButtonClicked(cardData: CardData, amount: String) {
        chargePaymentType = ChargePaymentType.REGULAR
        this.cardData = cardData


        if (amount == "") {
            view.showGeneralError(configProvider.getString(R.string.str_amount_empty))
            return
        }

        // toIntOrNull gives null for non-digit text or for values outside the Int range.
        val parsedAmount = amount.toIntOrNull()
        // Text that is not a valid Int shows the configured min/max range rather than a parse
        // error.
        if (parsedAmount == null) {
            walletConfigProvider.getMinMaxValueConfig { pair ->
                view.showPriceError(makePriceErrorMessage(pair.first, pair.second))
            }
            return
        }
        this.amount = parsedAmount

        // Without the permission only the request is made; the payment does not start in this
        // call.
        if (permissionHelper.isCallPhonePermissionGranted())
            startPayProcess(cardData, this.amount ?: 0)
        else
            permissionHelper.requestCallPhonePermission()

    }

    private fun startPayProcess(cardData: CardData, amount: Int) {
        view.showProgress()
        // The card is stored as the last card before any validation, so it is remembered even if
        // the charge is later rejected.
        setLatestCard(cardData)
        walletConfigProvider.isChargeWalletEnabled { isWalletEnable ->
            view.dismissProgress()
            // Verification is checked again in checkIfCardExistThenPay after the payment method
            // arrives.
            if (!appSettingManager.isUserVerified()) {
                view.showRegistrationView()
            } else
                checkIfWalletEnabledThenPay(isWalletEnable, amount)
        }
    }

    private fun checkIfWalletEnabledThenPay(isWalletEnable: Boolean, amount: Int) {
        if (isWalletEnable) {
            view.showProgress()
            walletConfigProvider.getMinMaxValueConfig { pair ->
                view.dismissProgress()
                // Accepts min <= amount <= max, since (max + 1) <= amount equals amount > max for
                // integers; with min 10000 and max 500000, 500000 passes and 500001 fails.
                if (pair.first > amount || (pair.second + 1) <= amount)
                    view.showPriceError(makePriceErrorMessage(pair.first, pair.second))
                else
                    checkCardStateThenPay()

            }
        } else
            view.showGeneralError(configProvider.getString(R.string.str_charge_wallet_disabled))
    }

    /**
     * With no saved cards the user must add one; its number is copied into cardData and the chain
     * continues from the callback.
     */
    private fun checkCardStateThenPay() {
        if (isCardListEmpty())
            view.showAddCardAndPurchaseDialog(object : AddCardCallback {
                override fun onCardAddedWithPurchase(card: Card) {
                    cardData?.cardNumber = card.number
                    view.setSelectedCard(card)
                    view.showCardField()
                    checkIfCardExistThenPay()
                }

            })
        else
            checkIfCardExistThenPay()
    }

    private fun checkIfCardExistThenPay() {
        view.showProgress()
        walletConfigProvider.getWalletChargePaymentMethod {
            view.dismissProgress()
            if (!appSettingManager.isUserVerified()){
                view.showRegistrationView()
            }
            else{
                onPaymentMethodReceived(it)
            }

        }

    }

    /**
     * Any exception from cardManager is only printed so the payment flow continues.
     */
    private fun setLatestCard(cardData: CardData) {
        try {
            cardManager.setLastCard(cardData.card)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

    }

    /**
     * The range message is built from inline Persian text with min and max inserted, not from a
     * string resource.
     */
    private fun makePriceErrorMessage(min: Long, max: Long): String =
            "لطفا مبلغ شارژ را بین $min و $max ریال وارد نمایید."

    private fun showLastCard() {
        val allCards = cardManager.allCards
        if (allCards.size == 0)
            view.hideCardField()
        else {
            // Falls back to the first saved card when no last card is recorded.
            val lastCard = cardManager.lastCard ?: allCards[0]
            view.setSelectedCard(lastCard)
            view.showCardField()
        }

    }

    private fun isCardListEmpty(): Boolean = cardManager.allCards.isEmpty()

    private fun showPasswordDialog() {
        view.showPasswordDialog { confirmed, pass ->
            if (confirmed) {
                // Only on confirmation is the password stored in cardData; a cancelled dialog ends
                // the flow with no charge.
                cardData?.cardPassword = pass!!
                chargeWithApi()
            }

        }
    }

    private fun chargeWithApi() {
        view.showProgress()
        // cardData and amount are set by onChargeButtonClicked before this chain can reach here;
        // the !! asserts rely on that order.
        walletRepository.chargeWallet(cardData!!, amount!!, this)
    }

    /**
     * On success onResume reloads page 1 and, for REGULAR charges, the last card before the
     * success dialog shows.
     */
    override fun onChargeDone(state: Boolean, isConnected: Boolean, response: ChargeWalletResponse?, message: String?) {
        view.dismissProgress()
        if (!state) {
            view.showError(if (!isConnected) noInternetError else message.orEmpty())
        } else {
            onResume()
            view.showSuccessDialog()
        }
    }

    private fun onPaymentMethodReceived(it: WalletChargeConfig) {
        // WEB_SERVICE asks for the card password and then calls the API; USSD hands cardData and
        // amount straight to the repository.
        when (it) {
            WalletChargeConfig.DISABLED -> view.showGeneralError(configProvider.getString(R.string.str_charge_wallet_disabled))
            WalletChargeConfig.WEB_SERVICE -> showPasswordDialog()
            WalletChargeConfig.IPG -> chargeWithIPG()
            WalletChargeConfig.USSD -> walletRepository.chargeWithUSSD(cardData, amount)
        }
    }

    private fun chargeWithIPG() {
    }


    /**
     * A first-page load replaces the shown list while a load-more result is appended to it.
     */
    override fun onTransactionsLoaded(state: Boolean, isConnected: Boolean, response: WalletTransactionResponse?, message: String?) {
        view.dismissProgress()
        if (state) {
            if (!isLoadMore)
                view.showTransactions(response?.transactions?.toMutableList())
            else
                view.appendTransactions(response?.transactions?.toMutableList())
        } else {
            if (isLoadMore)
                page--
            view.showGeneralError(if (!isConnected) noInternetError else message.orEmpty())
        }
    }

    override fun onBackPressed() {
        walletConfigProvider.invalidateCache()
    }
}
