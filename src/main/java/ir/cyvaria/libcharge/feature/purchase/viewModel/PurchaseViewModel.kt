/*
 * Base view model for the product purchase screen, sitting between the screen and a payment chain
 * reached through the injected router. A subclass calls applyDetailResponse with the product
 * details, which fans them out to the UI as separate sub-model events. The screen then calls
 * submitPayment, which builds an order and hands it to the router. The chain reports back through
 * the many interface callbacks implemented here. Most callbacks store the listener they receive
 * and fire a single-shot event, and the screen later resumes the chain through notifyConfirm,
 * notifyInfo, sendPassword or cancelStep.
 */
package ir.cyvaria.libcharge.feature.purchase.viewModel

import android.net.Uri
import ir.cyvaria.libcore.db.entity.Bank
import ir.cyvaria.libcore.db.entity.PhoneNumberEntity
import ir.cyvaria.libcore.db.card.BankRepository
import ir.cyvaria.libcore.db.card.CardRepository
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository
import ir.cyvaria.libcore.utils.widget.BankCardView
import ir.cyvaria.libcore.viewmodel.DualEventSource
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent
import app.charge.core.PhoneNumberService
import app.charge.core.ContactListHelper
import app.charge.core.UssdSender
import app.analytics.EventTracker
import app.network.state.NetworkState
import app.network.state.Status
import app.order.model.Order
import app.order.model.ProductOrder
import app.payment.model.AmountSubModel
import app.payment.model.DetailResponse
import app.payment.model.Node
import app.payment.model.PayResponse
import app.payment.model.PaymentSubModel
import app.payment.model.PhoneNumberSubModel
import app.payment.model.ProductSubModel
import app.payment.model.RepeatPurchaseDetail
import app.payment.model.TitleSubModel
import app.payment.chain.ControlHandler
import app.payment.chain.EventHandler
import app.payment.chain.ExtendedPaymentManager
import app.payment.chain.IpgPaymentFlow
import app.payment.chain.MessageHandler
import app.payment.chain.MessageListener
import app.payment.chain.Notifier
import app.payment.chain.OfflinePaymentManager
import app.payment.chain.ParamHandler
import app.payment.chain.PaymentAssistant
import app.payment.chain.PaymentEventListener
import app.payment.chain.PaymentManager
import app.payment.chain.PaymentObserver
import app.payment.chain.PaymentRequestHandler
import app.payment.chain.PaymentRouter
import app.payment.chain.ResponseHandler
import app.payment.chain.Step
import app.payment.chain.StepHandler
import app.payment.chain.UssdPaymentManager
import app.payment.chain.ValueHandler
import app.payment.chain.WebApiPaymentFlow
import wallet.ConfirmListener
import wallet.PaymentListener
import wallet.WalletConfirmModel

/**
 * Router, card, bank, phone and contact services are used directly here. The wallet payment
 * manager is only ever cleared when this view model is torn down.
 */
abstract class PurchaseViewModel(
    private val paymentMethodDefiner: PaymentRouter,
    private val localCardService: CardRepository,
    private val phoneNumberUtility: PhoneNumberService,
    private val callHelper: UssdSender,
    private val localBankService: BankRepository,
    private val localPhoneNumberService: PhoneNumberRepository,
    private val contactListHelper: ContactListHelper,
    private val metrixEventHelper: EventTracker,
    private val purchaseProductByWalletPaymentManager: PaymentManager,
) : ShowAddCardDialogViewModel(localCardService, localBankService), DualEventSource,
    PaymentAssistant, ResponseHandler, ControlHandler, ParamHandler, ValueHandler, EventHandler,
    PaymentEventListener, UssdPaymentManager, PaymentObserver, IpgPaymentFlow, WebApiPaymentFlow,
    OfflinePaymentManager, ExtendedPaymentManager, StepHandler, PaymentRequestHandler {

    /**
     * Each detail sub-model gets its own single-shot event, so a screen can observe only the parts
     * it draws.
     */
    val phoneNumberSubModelEvent = SingleLiveEvent<PhoneNumberSubModel>()
    val amountSubModelEvent = SingleLiveEvent<AmountSubModel>()
    val titleSubModelEvent = SingleLiveEvent<TitleSubModel>()
    val productSubModelEvent = SingleLiveEvent<ProductSubModel>()
    val paymentSubModelEvent = SingleLiveEvent<PaymentSubModel>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val infoMessageEvent = SingleLiveEvent<String>()
    val messageHandlerEvent = SingleLiveEvent<Any?>()
    val payMessageEvent = SingleLiveEvent<String>()
    val errorEvent = SingleLiveEvent<String>()
    val transportDialogEvent = SingleLiveEvent<ProductSubModel.TransportDialogModel?>()
    val walletConfirmEvent = SingleLiveEvent<ProductSubModel.WalletConfirmDialogModel?>()
    val completeEvent = SingleLiveEvent<Any?>()

    /**
     * These two events are private and exposed only through the DualEventSource getters below, so
     * outside code reads them but only notifyPrimary and notifySecondary fire them.
     */
    private val primaryEvent2 = SingleLiveEvent<Any>()
    private val secondaryEvent2 = SingleLiveEvent<Any>()
    override fun getPrimaryEvent2() = primaryEvent2
    override fun getSecondaryEvent2() = secondaryEvent2

    /**
     * Fired by applyDetailResponse only after every sub-model event has been set.
     */
    val detailLoadedEvent = SingleLiveEvent<Any?>()
    val phoneNumberSelectedEvent = SingleLiveEvent<String>()
    /**
     * Both dialog payloads are the current payment method, the message from the chain, and whether
     * the router reports a single source.
     */
    val otpDialogEvent = SingleLiveEvent<Triple<Int, String, Boolean>>()
    val passwordDialogEvent = SingleLiveEvent<Triple<Int, String, Boolean>>()
    val payStartEvent = SingleLiveEvent<Any?>()
    val processingEvent = SingleLiveEvent<Any?>()
    val cardVisibilityEvent = SingleLiveEvent<Boolean>()
    val cardNumberEvent = SingleLiveEvent<String>()
    val phoneNumbersEvent = SingleLiveEvent<List<PhoneNumberEntity>>()
    val stepEvent = SingleLiveEvent<Any?>()
    val webViewUrlEvent = SingleLiveEvent<String>()
    val actionEvent = SingleLiveEvent<Any?>()
    /**
     * Set only through cardVisibility, and read by getCards to decide whether to re-apply the card
     * visibility rule once the cards arrive.
     */
    private var cardVisible: Boolean = false

    /**
     * Acknowledgement text goes to errorMessageEvent, the same channel used for invalid phone
     * numbers.
     */
    override fun onAck(message: String) {
        errorMessageEvent.setValue(message)
    }

    open fun onDetailResponse(detailResponse: DetailResponse) {}

    /**
     * The step is kept until cancelStep runs it; a newer step replaces an older one that was never
     * run.
     */
    override fun onStep(listener: Step) {
        pendingStep = listener
        stepEvent.setValue(Any())
    }

    open fun onCreateDone(node: Node, response: DetailResponse? = null) {}

    /**
     * The notifier is held until the screen calls notifyConfirm. The dialog reads the payment
     * method from the stored detailResponse, so applyDetailResponse should already have run.
     */
    override fun handleParam(message: String, listener: Notifier) {
        confirmNotifier = listener
        otpDialogEvent.setValue(
            Triple(
                detailResponse.paymentSubModel.paymentMethod,
                message,
                paymentMethodDefiner.isSingleSource()
            )
        )
    }

    fun notifyConfirm() {
        confirmNotifier?.notifyEvent()
    }

    /**
     * Same pattern as handleParam, but the notifier is resumed by notifyInfo and the payload goes
     * to the password dialog event.
     */
    override fun handleValue(message: String, listener: Notifier) {
        infoNotifier = listener
        passwordDialogEvent.setValue(
            Triple(
                detailResponse.paymentSubModel.paymentMethod,
                message,
                paymentMethodDefiner.isSingleSource()
            )
        )
    }

    fun notifyInfo() {
        infoNotifier?.notifyEvent()
    }

    /**
     * The parent's handling runs first, and then the message is also sent on errorEvent for this
     * screen.
     */
    override fun showError(message: String) {
        super.showError(message)
        errorEvent.setValue(message)
    }

    open fun notifyPrimary() {
        primaryEvent2.setValue(Any())
    }

    /**
     * The confirm listener is packed into the dialog model, so the screen answers the chain
     * directly rather than through this view model.
     */
    override fun onResult(walletConfirmModel: WalletConfirmModel, listener: ConfirmListener) {
        walletConfirmEvent.setValue(
            ProductSubModel.WalletConfirmDialogModel(
                walletConfirmModel,
                listener
            )
        )
    }

    open fun notifySecondary() {
        secondaryEvent2.setValue(Any())
    }

    /**
     * A code message is shown as a failed network state carrying that message.
     */
    override fun onCode(message: String) {
        loadingState.setValue(NetworkState(Status.FAILED, null, null, message))
    }

    /**
     * Uses the same event as onEvent, so observers get the same signal both when a handler is
     * registered and when clear is called.
     */
    override fun clear() {
        messageHandlerEvent.setValue(Any())
    }

    private var messageHandler: MessageHandler? = null
    /**
     * Forwards the entered value to the handler most recently registered through onEvent; before
     * any registration the call does nothing.
     */
    fun sendPassword(value: String) {
        messageHandler?.onMessage(value)
    }

    override fun onEvent(listener: MessageHandler) {
        messageHandler = listener
        messageHandlerEvent.setValue(Any())
    }

    /**
     * Assigned by the router's callback in submitPayment, so it stays uninitialised until a
     * payment is routed. Teardown checks isInitialized before clearing it.
     */
    lateinit var paymentManager: PaymentManager

    /**
     * Every payment success starts with refresh(). A non-empty external URI picks an action and
     * always ends with completeEvent, even when the URI matched no known form. An empty or null
     * URI only shows the response message.
     */
    override fun onSuccess(payResponse: PayResponse) {
        refresh()
        if (!payResponse.externalURI.isNullOrEmpty()) {
            // USSD codes are dialed; http links go to a web view or the browser
            when{
                // A URI such as "*123#" is dialed; the empty-string fallback never applies because
                // the URI was checked to be non-empty just above.
                payResponse.externalURI?.startsWith("*") == true -> callHelper.dial(payResponse.externalURI ?: "")
                payResponse.externalURI?.startsWith("http") == true -> {
                    when{
                        // The test is done on a lowercased copy, so "WebView" and "WEBVIEW" both
                        // match. The original, unchanged URI is what goes to the web view.
                        payResponse.externalURI?.lowercase()?.contains("webview") == true -> {
                            webViewUrlEvent.setValue(payResponse.externalURI)
                        }
                        payResponse.externalURI?.lowercase()?.contains("customtab") == true -> {
                        }
                        else -> {
                            callHelper.openUrl(payResponse.externalURI ?: "")
                        }
                    }
                }
                else -> loadingState.setValue(NetworkState(Status.FAILED, null, null, settings.generalErrorMessage()))
            }
            completeEvent.setValue(Any())
        } else {
            payMessageEvent.setValue(payResponse.message)
        }

    }

    /**
     * Keeps the listener that onCardValid later feeds with the validated card number, and asks the
     * parent's empty-card-list flow to show.
     */
    override fun register(listener: MessageListener) {
        messageListener = listener
        emptyCardListEvent.setValue(Any())
    }

    override fun receive(message: String) {
        infoMessageEvent.setValue(message)
    }

    /**
     * Cancelling is delegated to the router with the assistant that was passed in, which is not
     * necessarily this view model.
     */
    override fun processRequest(order: Order, paymentManager: PaymentAssistant, endPay: () -> Unit) {
        paymentMethodDefiner.routeCancel(order, paymentManager, endPay)
    }

    /**
     * Same idea as the wallet onResult: the accept listener rides inside the dialog model.
     */
    override fun onResult(message: String, transportAcceptListener: PaymentListener) {
        transportDialogEvent.setValue(
            ProductSubModel.TransportDialogModel(
                message,
                transportAcceptListener
            )
        )
    }

    private var infoNotifier: Notifier? = null
    private var confirmNotifier: Notifier? = null
    private var pendingStep: Step? = null

    fun cancelStep() {
        pendingStep?.execute()
    }

    /**
     * Both the routed manager, when it exists, and the wallet manager are cleared here and again
     * in onDestroy.
     */
    override fun onCleared() {
        super.onCleared()
        if (::paymentManager.isInitialized) paymentManager.clear()
        purchaseProductByWalletPaymentManager.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::paymentManager.isInitialized) paymentManager.clear()
        purchaseProductByWalletPaymentManager.clear()
    }

    /**
     * Starts as an empty DetailResponse and is replaced by applyDetailResponse. The dialog
     * handlers, cardVisibility and submitPayment all read whatever value it holds at the time.
     */
    protected var detailResponse = DetailResponse()

    /**
     * A null argument leaves the stored flag unchanged, so getCards can call this only to re-apply
     * the payment-method rule.
     */
    fun cardVisibility(boolean: Boolean? = null) {
        boolean?.let {
            cardVisible = it
        }
        // the card input is hidden for payment method 2
        when (detailResponse.paymentSubModel.paymentMethod) {
            2 -> {
                cardValidityEvent.setValue(false)
            }
            else -> {
                cardValidityEvent.setValue(true)
            }
        }
    }

    /**
     * A null card list is ignored entirely, including onLoaded. When cardVisible is set, the card
     * rule is re-applied after the list is published.
     */
    fun getCards(onLoaded: (() -> Unit)? = null) {
        addDisposable(localCardService.getAllCards().subscribe {
            if (it != null) {
                cardList.setValue(it)
                if (cardVisible)
                    cardVisibility()
                onLoaded?.invoke()
            }
        })
    }

    /**
     * Same load as getCards but without the visibility rule or a callback.
     */
    fun refreshCardList() {
        addDisposable(localCardService.getAllCards().subscribe {
            if (it != null) {
                cardList.setValue(it)
            }
        })
    }

    /**
     * An empty list is dropped, so the screen keeps its previous numbers. Otherwise the order is
     * reversed, so [a, b, c] is shown as [c, b, a].
     */
    fun updatePhoneNumbers(list: List<PhoneNumberEntity>) {
        if (list.isNotEmpty()) phoneNumbersEvent.setValue(list.reversed().toMutableList())
    }

    /**
     * The argument itself is changed: a non-empty predefined number is rewritten into the Type09
     * format before it is stored and published. The sub-model events fire before
     * detailLoadedEvent, so anything reacting to that last event finds the parts already set.
     */
    protected fun applyDetailResponse(detailResponse: DetailResponse) {
        refresh()
        this.detailResponse = detailResponse
        if (detailResponse.phoneNumberSubModel.preDefinedNumber.isNotEmpty()) {
            detailResponse.phoneNumberSubModel.preDefinedNumber =
                phoneNumberUtility.format(
                    PhoneNumberService.PhoneType.Type09,
                    detailResponse.phoneNumberSubModel.preDefinedNumber
                )
        }
        phoneNumberSubModelEvent.setValue(detailResponse.phoneNumberSubModel)
        amountSubModelEvent.setValue(detailResponse.amountSubModel)
        titleSubModelEvent.setValue(detailResponse.titleSubModel)
        productSubModelEvent.setValue(detailResponse.productSubModel)
        paymentSubModelEvent.setValue(detailResponse.paymentSubModel)
        detailLoadedEvent.setValue(Any())
    }

    abstract fun doPay(payModel: ProductSubModel.PayModel)

    /**
     * Fires processingEvent and the analytics slug before any order work, then builds a fresh
     * DetailResponse from the stored one, field by field, for the order.
     */
    fun submitPayment(payModel: ProductSubModel.PayModel) {

        processingEvent.setValue(Any())

        trackEventA()

        val phoneNumberSubModel = PhoneNumberSubModel(
            detailResponse.phoneNumberSubModel.preDefinedNumber,
            detailResponse.phoneNumberSubModel.phoneNumberDescription,
            detailResponse.phoneNumberSubModel.exclusivePrefixes,
            detailResponse.phoneNumberSubModel.forbiddenPrefixes,
            detailResponse.phoneNumberSubModel.acceptablePrefixes
        )
        val amountSubModel = AmountSubModel(
            detailResponse.amountSubModel.fixedAmount,
            detailResponse.amountSubModel.amountVisible,
            detailResponse.amountSubModel.preDefinedAmount,
            detailResponse.amountSubModel.currency,
            detailResponse.amountSubModel.minAcceptableAmount,
            detailResponse.amountSubModel.maxAcceptableAmount,
            detailResponse.amountSubModel.amountDescription,
            detailResponse.amountSubModel.fixedPrice,
            detailResponse.amountSubModel.vatPercent,
            detailResponse.amountSubModel.restrictedPrices
        )
        val titleSubModel = TitleSubModel(
            detailResponse.titleSubModel.pageTitle,
            detailResponse.titleSubModel.titleColor,
            detailResponse.titleSubModel.pageTitleTextColor
        )
        val productSubModel = ProductSubModel(
            detailResponse.productSubModel.productTitle,
            detailResponse.productSubModel.productDesc,
            detailResponse.productSubModel.pageIcon,
            detailResponse.productSubModel.isDetailVisible,
            detailResponse.productSubModel.productDetail
        )
        val paymentDetail = PaymentSubModel.PaymentDetail(
            detailResponse.paymentSubModel.paymentDetail.payByPanVisible,
            detailResponse.paymentSubModel.paymentDetail.payByWalletVisible
        )
        // A null PAN in the stored repeat-purchase detail is turned into an empty string on the
        // stored object itself, before it is copied.
        if (detailResponse.paymentSubModel.repeatPurchaseDetail.pan == null)
            detailResponse.paymentSubModel.repeatPurchaseDetail.pan = ""
        val repeatPurchaseDetail = RepeatPurchaseDetail(
            detailResponse.paymentSubModel.repeatPurchaseDetail.retryPurchaseId,
            detailResponse.paymentSubModel.repeatPurchaseDetail.color,
            detailResponse.paymentSubModel.repeatPurchaseDetail.title,
            detailResponse.paymentSubModel.repeatPurchaseDetail.tradeMark,
            detailResponse.paymentSubModel.repeatPurchaseDetail.description,
            detailResponse.paymentSubModel.repeatPurchaseDetail.mobileNumberTitle,
            detailResponse.paymentSubModel.repeatPurchaseDetail.mobileNumber,
            detailResponse.paymentSubModel.repeatPurchaseDetail.priceTitle,
            detailResponse.paymentSubModel.repeatPurchaseDetail.price,
            detailResponse.paymentSubModel.repeatPurchaseDetail.pan
        )

        val paymentSubModel = PaymentSubModel(
            paymentDetail,
            detailResponse.paymentSubModel.paymentMethod,
            detailResponse.paymentSubModel.ussdString,
            detailResponse.paymentSubModel.walletBalance,
            repeatPurchaseDetail
        )
        val detail = DetailResponse(
            detailResponse.productId,
            detailResponse.nodeId,
            detailResponse.catId,
            phoneNumberSubModel,
            amountSubModel,
            titleSubModel,
            productSubModel,
            paymentSubModel,
            detailResponse.repeatPurchaseId
        )

        // Phone number, PAN and PIN go into the order's constructor, while the amount is set
        // afterwards from the same pay model.
        val order = ProductOrder(detail, payModel.phoneNumber, payModel.pan, payModel.pin)
        order.amount = payModel.amount
        // The router gets this view model as the assistant, a start callback that fires
        // payStartEvent, and a callback that keeps the chosen manager for teardown.
        paymentMethodDefiner.route(
            order,
            this,
            { payStartEvent.setValue(Any()) },
            { manager: PaymentManager ->
                paymentManager = manager
            })
    }

    private var messageListener: MessageListener? = null

    /**
     * A contact number that fails validation produces an invalid-phone message instead of a
     * selection. Errors from reading the contact go to onError.
     */
    open fun onPhoneNumberPicked(phoneNumberUri: Uri) {
        addDisposable(
            contactListHelper.getSelectedPhoneNumber(phoneNumberUri)
                .subscribe(
                    { phoneNumber ->
                        validatePhoneNumber(phoneNumber) { number ->
                            phoneNumberSelectedEvent.setValue(number)
                        }
                    },
                    this::onError
                )
        )
    }

    /**
     * Called only from submitPayment, so the slug is sent once per payment attempt.
     */
    private fun trackEventA() {
        metrixEventHelper.trackSlug("cehyn")
    }

    fun trackEvent() {
        metrixEventHelper.trackSlug("kyqeh")
    }

    /**
     * Adds the number, then reloads the whole list so that phoneNumbersEvent reflects the stored
     * numbers in reversed order.
     */
    fun saveSelectedPhoneNumber(phoneNumberEntity: PhoneNumberEntity) {
        localPhoneNumberService.addPhoneNumber(phoneNumberEntity)
        loadPhoneNumbers()
    }

    /**
     * The stored numbers pass through updatePhoneNumbers, so an empty store leaves the screen's
     * list as it was.
     */
    fun loadPhoneNumbers() {
        addDisposable(
            localPhoneNumberService.getPhoneNumbers()
                .subscribe { phoneNumbers ->
                    updatePhoneNumbers(phoneNumbers)
                }
        )
    }

    /**
     * The listener runs only for numbers the phone service accepts.
     */
    private fun validatePhoneNumber(
        phoneNumber: String,
        listener: (String) -> Unit
    ) {
        if (phoneNumberUtility.isValid(phoneNumber)) {
            listener(phoneNumber)
        } else {
            errorMessageEvent.setValue(settings.invalidPhoneMessage())
        }
    }

    /**
     * After the parent's handling, the card is marked valid and its number is passed to the
     * listener saved by register, if there is one.
     */
    override fun onCardValid(pan: String) {
        super.onCardValid(pan)
        cardValidityEvent.setValue(true)
        messageListener?.onMessage(pan)
    }

    fun bankOf(pan: String): Bank? {
        return localBankService.findBank(pan)
    }

    /**
     * The validity result from the card repository is passed straight to the card view's listener.
     */
    fun validateCardNumber(cardNumber: String, listener: BankCardView.OnValidateListener) {
        addDisposable(localCardService.isCardNumberValid(cardNumber).subscribe {
            listener.onValidate(it)
        })
    }
}
