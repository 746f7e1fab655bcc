/*
 * Runs the checkout for a product order paid either by stored bank card or by wallet, and reports
 * each step to the UI through LiveData events. A product list from showCardList triggers
 * requestPayInfo; the pay info and its network state are then derived with map and switchMap. A
 * card payment goes through the card payment chain, with this object passed in to take parameter,
 * control and result callbacks. Payment type 2 is an OTP flow: confirmOtp reuses the payInfo,
 * profile and pan kept by earlier calls, so payWithCard and onCardValid must run before it.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import app.charge.core.TextNormalizer
import app.charge.core.UssdSender
import app.prilabex.model.DataProductPayInfo
import app.prilabex.model.PrilaBexPayInfo
import app.prilabex.model.PrilaBexProducts
import app.prilabex.model.PrilaBexProfile
import app.network.state.NetworkState
import app.network.state.Status
import app.order.model.PrilaBexOrder
import app.payment.model.DataWalletBalanceResponse
import app.payment.model.PayResponse
import app.payment.model.WalletBalanceResponse
import p.b.f.d.purchase.PrilaBexRepository as KalaResanRepository
import app.wallet.WalletUseCase
import app.payment.chain.ChainPaymentManager
import app.payment.chain.ControlHandler
import app.payment.chain.PrilabexByWalletChain
import app.payment.chain.MessageListener
import app.payment.chain.Notifier
import app.payment.chain.ParamHandler
import app.payment.chain.PaymentAssistant
import ir.cyvaria.libcore.db.card.BankRepository
import ir.cyvaria.libcore.db.card.CardRepository
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent

/**
 * Implements ParamHandler, ControlHandler and PaymentAssistant so it can pass itself as `this` to
 * both payment chains, which call back into handleParam, receive, onSuccess and the other
 * overrides here.
 */
class PrilaBexPayViewModelImpl(
    private val securityHelper: TextNormalizer,
    private val errorMessageHelper: ErrorMessageHelper,
    private val settingManager: SettingManager,
    private val callHelper: UssdSender,
    private val localCardService: CardRepository,
    private val localBankService: BankRepository,
    private val prilaBexRepository: KalaResanRepository,
    private val walletBalanceRepository: WalletUseCase,
    private val prilaBexPanPaymentManager: ChainPaymentManager,
    private val prilaBexWalletPaymentManager: PrilabexByWalletChain,
) : PrilaBexPayViewModel(localCardService, localBankService), ParamHandler, ControlHandler,
    PaymentAssistant {

    /**
     * Null until selectPaymentMethod runs; the value 2 picks the OTP flow, which needs no stored
     * card.
     */
    private var paymentType: Int? = null
    private var paymentListener: MessageListener? = null
    /**
     * Set only in onCardValid and read by confirmOtp, which throws if no card was validated first.
     */
    private lateinit var pan: String
    /**
     * Comes from handleParam and is notified by cancelPayment, so the chain can go on after the
     * user confirms.
     */
    private var payListener: Notifier? = null
    /**
     * payInfo and profile are set by payWithCard and read again by onCardValid and confirmOtp.
     */
    private lateinit var payInfo: PrilaBexPayInfo
    private lateinit var profile: PrilaBexProfile

    private val balanceReloadEvent = SingleLiveEvent<Any>()
    /**
     * Each emission of balanceReloadEvent, sent by requestOtp, calls getBalanceLiveData once.
     */
    private val walletBalanceInfo: LiveData<DataWalletBalanceResponse> =
        Transformations.map(balanceReloadEvent) {
            walletBalanceRepository.getBalanceLiveData()
        }

    /**
     * Falls back to 1 when the config, its bill config or the method is missing; only wallet
     * orders use it.
     */
    private val paymentTypeId =
        settingManager.getConfig()?.billConfig?.paymentMethod ?: 1
    private val trigger = SingleLiveEvent<List<PrilaBexProducts>>()
    /**
     * Each product list posted to trigger sends one requestPayInfo request.
     */
    private val payOptions: LiveData<DataProductPayInfo> =
        Transformations.map(trigger) {
            prilaBexRepository.requestPayInfo(it)
        }
    private val paymentState: LiveData<NetworkState> =
        Transformations.switchMap(payOptions) {
            it.networkState
        }
    private val balanceProgressState: LiveData<NetworkState> =
        Transformations.switchMap(walletBalanceInfo) {
            it.networkState
        }

    /**
     * Each call builds a new LiveData, so an observer must keep the instance it gets back.
     */
    override fun getPayInfo(): LiveData<PrilaBexPayInfo> =
        Transformations.switchMap(payOptions) {
            it.payInfo
        }

    override fun getTransactionState(): LiveData<WalletBalanceResponse> =
        Transformations.switchMap(walletBalanceInfo) {
            it.walletResponse
        }

    override fun clear() {
        getStepEvent().value = Any()
    }

    override fun register(listener: MessageListener) {
        paymentListener = listener
        dialogEvent.value = Any()
    }

    override fun getSettings(): ErrorMessageHelper {
        return errorMessageHelper
    }

    override fun getSession(): SettingManager = settingManager

    /**
     * Does nothing if handleParam has not stored a Notifier.
     */
    override fun cancelPayment() {
        payListener?.notifyEvent()
    }

    override fun initialize() {

    }

    /**
     * Despite its name, this only starts the pay info request for the products.
     */
    override fun showCardList(products: List<PrilaBexProducts>) {
        trigger.value = products
    }

    /**
     * The payment type must be chosen through selectPaymentMethod first, because both branches
     * read paymentType!!. For example, type 2 sends an order with an empty pan, while type 1 puts
     * the given pan in the order.
     */
    override fun payWithCard(
        pan: String, prilaBexPayInfo: PrilaBexPayInfo, profile: PrilaBexProfile,
    ) {
        payInfo = prilaBexPayInfo
        this.profile = profile
        if (paymentType != null && paymentType == 2) {
            val order = PrilaBexOrder(
                prilaBexPayInfo.prilaBexProducts,
                prilaBexPayInfo.costs.totalPrice,
                profile, "", "", "",
                paymentType!!
            )
            prilaBexPanPaymentManager.processOrder(order, this) {
                verifyEvent.value = Any()
            }
        } else {
            val order = PrilaBexOrder(
                prilaBexPayInfo.prilaBexProducts,
                prilaBexPayInfo.costs.totalPrice,
                profile, "", pan, "",
                paymentType!!
            )
            prilaBexPanPaymentManager.processOrder(order, this) {
                verifyEvent.value = Any()
            }
        }
    }

    /**
     * paymentEvent fires before the wallet chain starts, and the order carries the configured
     * paymentTypeId rather than the user's chosen paymentType.
     */
    override fun payWithWallet(prilaBexPayInfo: PrilaBexPayInfo, profile: PrilaBexProfile) {
        paymentEvent.value = Any()
        prilaBexWalletPaymentManager.processOrder(
            PrilaBexOrder(
                prilaBexPayInfo.prilaBexProducts,
                prilaBexPayInfo.costs.totalPrice,
                profile, "", "", "", paymentTypeId
            ), this
        ) {
            verifyEvent.value = Any()
        }
    }

    /**
     * Stores the chosen type before reloading cards, because loadLocalCards reads it to pick its
     * branch.
     */
    override fun selectPaymentMethod(pos: Int) {
        paymentType = pos
        loadLocalCards()
    }

    private fun loadLocalCards() {
        val subs1 = localCardService.getAllCards()
            .subscribe({
                // Payment type 2 needs no stored card, so it signals completion instead of
                // publishing the list. A null list leaves cardList unchanged.
                if (paymentType == null || paymentType != 2) {
                    if (it != null) {
                        cardList.value = it
                    }
                } else {
                    completeEvent.value = Any()
                }
            }, {
                onError(it)
            })
        addDisposable(subs1)
    }

    /**
     * Lets the base class handle the message first, then also emits it as expiryEvent.
     */
    override fun showError(message: String) {
        super.showError(message)
        expiryEvent.value = message
    }

    override fun onCode(message: String) {
        cardNameEvent.value = message
    }

    /**
     * Publishes only a non-empty card list, while loadLocalCards also publishes an empty one.
     */
    override fun submitPayment() {

        val s2 = localCardService.getAllCards()
            .subscribe({
                if (it.isNotEmpty()) {
                    cardList.value = it
                }
            }, {
                onError(it)
            })
        addDisposable(s2)

    }

    /**
     * Starts a wallet balance reload; the result comes through getTransactionState and
     * getPaymentStatus.
     */
    override fun requestOtp() {
        balanceReloadEvent.value = Any()
    }

    /**
     * Builds a type 2 order that adds the password to the stored pan. When it succeeds it posts
     * tokenEvent instead of verifyEvent.
     */
    override fun confirmOtp(password: String) {
        hideProgress()
        val order = PrilaBexOrder(
            payInfo.prilaBexProducts,
            payInfo.costs.totalPrice,
            profile, "", pan, password, 2
        )
        prilaBexPanPaymentManager.processOrder(order, this) {
            tokenEvent.value = Any()
        }
    }

    /**
     * Calls refresh first, then routes on the URI. For example, a URI starting with "*" is
     * dialled. An http URI containing "webview" goes to messageEvent, and one containing
     * "customtab" opens nothing here. Any other http URI opens through openUrl, and a non-empty
     * URI of another kind sets a FAILED state with the default message.
     */
    override fun onSuccess(payResponse: PayResponse) {
        refresh()
        if (!payResponse.externalURI.isNullOrEmpty()) {
            // USSD codes are dialled; http links open in a web view, a custom tab or externally
            val validUssd = payResponse.externalURI?.startsWith("*") == true
            if (validUssd) {
                callHelper.dial(payResponse.externalURI ?: "")
            } else {
                if (payResponse.externalURI?.startsWith("http") == true) {
                    if (payResponse.externalURI?.lowercase()?.contains("webview") == true) {
                        messageEvent.value = payResponse.externalURI
                    } else if (payResponse.externalURI?.lowercase()?.contains("customtab") != true) {
                        callHelper.openUrl(payResponse.externalURI ?: "")
                    }
                } else {
                    loadingState.value =
                        NetworkState(Status.FAILED, null, null, getSettings().getDefaultMessage())
                }
            }
            // Fires for every non-empty URI, whichever branch ran above.
            cardInfoEvent.value = Any()
        } else {
            // With no URI, the response message is shown through amountEvent.
            amountEvent.value = payResponse.message
        }
    }

    /**
     * Every message the chain sends here becomes a FAILED loading state.
     */
    override fun receive(message: String) {
        loadingState.value = NetworkState(Status.FAILED, null, null, message)
    }

    /**
     * Saves the pan so a later confirmOtp can reuse it. It also needs payInfo and profile from an
     * earlier payWithCard call, or the read here throws.
     */
    override fun onCardValid(pan: String) {
        super.onCardValid(pan)
        this.pan = pan
        payWithCard(pan, payInfo, profile)
    }

    override fun handleParam(messageText: String, listener: Notifier) {
        // The USSD string waits for the user's confirmation; cancelPayment resumes the chain.
        payListener = listener
        panEvent.value = messageText
    }

    /**
     * Merges the pay info state and the wallet balance state, so the source that emitted last
     * decides the value. Each call builds a new mediator.
     */
    override fun getPaymentStatus(): LiveData<NetworkState> {
        val result = MediatorLiveData<NetworkState>()
        result.addSource(paymentState) {
            result.value = it
        }
        result.addSource(balanceProgressState) {
            result.value = it
        }
        return result
    }

    /**
     * Ignores modelClass and always builds PrilaBexPayViewModelImpl, so asking for any other class
     * fails at the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val securityHelper: TextNormalizer,
        private val errorMessageHelper: ErrorMessageHelper,
        private val settingManager: SettingManager,
        private val callHelper: UssdSender,
        private val localCardService: CardRepository,
        private val localBankService: BankRepository,
        private val prilaBexRepository: KalaResanRepository,
        private val walletBalanceRepository: WalletUseCase,
        private val prilaBexPanPaymentManager: ChainPaymentManager,
        private val prilaBexWalletPaymentManager: PrilabexByWalletChain,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PrilaBexPayViewModelImpl(
                securityHelper,
                errorMessageHelper,
                settingManager,
                callHelper,
                localCardService,
                localBankService,
                prilaBexRepository,
                walletBalanceRepository,
                prilaBexPanPaymentManager,
                prilaBexWalletPaymentManager
            ) as T
        }
    }

}
