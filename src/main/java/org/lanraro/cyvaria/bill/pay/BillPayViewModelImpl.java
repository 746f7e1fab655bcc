/*
 * Concrete bill-payment view model that turns a Bill into a BillOrder and runs it through either
 * the card-number chain or the wallet chain, passing itself as the handler. The payment type is
 * read once from the session's bill config when the object is built. Handler methods from
 * ParamHandler, ControlHandler and PaymentAssistant, such as onSuccess, receive, handleParam and
 * register, are turned into postings on the base class's events. Listeners are stored by
 * handleParam and register and used later by cancelDialog and onCardValid. payWithPassword depends
 * on the bill and card number that payByPan stored earlier.
 */
package org.lanraro.cyvaria.bill.pay;

import java.util.List;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.order.model.BillOrder;
import app.payment.model.BillConfig;
import app.payment.model.ConfigResponse;
import app.payment.model.PayResponse;
import app.network.state.ErrorType;
import app.network.state.NetworkState;
import app.payment.chain.BillByPanChain;
import app.payment.chain.BillByWalletChain;
import app.payment.chain.ControlHandler;
import app.payment.chain.MessageListener;
import app.payment.chain.Notifier;
import app.payment.chain.ParamHandler;
import app.payment.chain.PaymentAssistant;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import app.bill.model.Bill;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillPayViewModelImpl extends BillPayViewModel implements ParamHandler, ControlHandler, PaymentAssistant {
    private final CardRepository localCardService;
    /**
     * Fixed at construction. When it is 1, payBill asks for a card instead of paying, and the
     * value is also sent in every BillOrder.
     */
    private final int paymentType;
    /**
     * Set only by payByPan and read by payWithPassword, so it stays null until a card payment has
     * started.
     */
    private java.lang.String pan;
    private final TextNormalizer securityHelper;
    private final BillByPanChain billPayByPanPaymentManager;
    private final BillByWalletChain billPayByWalletPaymentManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final SettingManager settingManager;
    private final UssdSender callHelper;
    /**
     * Set by register and called from onCardValid with each validated card number.
     */
    private MessageListener panListener;
    /**
     * Set by handleParam and notified by cancelDialog.
     */
    private Notifier dialogListener;
    /**
     * Set by payByPan and payByWallet. payWithPassword dereferences it, so calling that method
     * first throws NullPointerException.
     */
    private Bill bill;
    private java.util.List<Card> cards;

    public BillPayViewModelImpl(@org.jetbrains.annotations.NotNull() TextNormalizer securityHelper,
            @org.jetbrains.annotations.NotNull() BillByPanChain billPayBillByPanPaymentManager,
            @org.jetbrains.annotations.NotNull() BillByWalletChain billPayBillByWalletPaymentManager,
            @org.jetbrains.annotations.NotNull() ErrorMessageHelper errorMessageHelper,
            @org.jetbrains.annotations.NotNull() SettingManager settingManager,
            @org.jetbrains.annotations.NotNull() UssdSender callHelper,
            @org.jetbrains.annotations.NotNull() CardRepository localCardService,
            @org.jetbrains.annotations.NotNull() BankRepository localBankService) {
        super(localCardService, localBankService);
        this.securityHelper = securityHelper;
        this.billPayByPanPaymentManager = billPayBillByPanPaymentManager;
        this.billPayByWalletPaymentManager = billPayBillByWalletPaymentManager;
        this.errorMessageHelper = errorMessageHelper;
        this.settingManager = settingManager;
        this.callHelper = callHelper;
        this.localCardService = localCardService;
        // Without a bill config the payment type falls back to 1
        ConfigResponse config = getSession().getConfig();
        BillConfig billConfig;
        int type;
        // For example, a bill config whose payment method is 2 gives type 2, while a null config
        // or a missing bill config gives 1.
        if (config != null && (billConfig = config.getBillConfig()) != null) {
            type = billConfig.getPaymentMethod();
        } else {
            type = 1;
        }
        this.paymentType = type;
    }


    @Override()
    public void refreshCards() {
        hideProgress();
        // Adapts the inherited onError into a Kotlin function so that FunctionConsumer can use it
        // as the error callback.
        Function1<Throwable, Unit> onError = throwable -> {
            onError(throwable);
            return Unit.INSTANCE;
        };
        // Unlike loadCards, this path shows loading, keeps the list in cards and uses
        // getCardList. Errors go to onError.
        Disposable disposable = localCardService.getAllCards().subscribe(cards -> {
            refresh();
            getCardList().postValue(cards);
            this.cards = cards;
        }, new FunctionConsumer(onError));
        addDisposable(disposable);
    }

    @Override()
    public void payWithPassword(@org.jetbrains.annotations.NotNull()
    java.lang.String password) {
        // The order reuses the bill and card number stored by the last payByPan and adds the
        // entered password. The payment type stays the one read at construction.
        hideProgress();
        billPayByPanPaymentManager.processOrder(new BillOrder(bill.getBillId(), bill.getPayId(), pan, password, paymentType), this, () -> {
            getPaymentSuccessEvent().postValue(new Object());
            return Unit.INSTANCE;
        });
    }

    @Override()
    public void payBill(@org.jetbrains.annotations.NotNull()
    java.lang.String pan, @org.jetbrains.annotations.NotNull()
    Bill bill) {
        // With type 1 the given card number and bill are ignored and only the add-card event is
        // posted. Any other type, for example 2, goes straight to payByPan.
        if (paymentType == 1) {
            showAddCard();
        } else {
            payByPan(bill, pan);
        }
    }

    @Override()
    public void loadCards() {
        // Same error adaptation as in refreshCards, so card-loading errors reach onError in both
        // paths.
        Function1<Throwable, Unit> onError = throwable -> {
            onError(throwable);
            return Unit.INSTANCE;
        };
        // No loading indicator and no caching here; results go only to getSavedCards.
        Disposable disposable = localCardService.getAllCards().subscribe(cards -> {
            getSavedCards().postValue(cards);
        }, new FunctionConsumer(onError));
        addDisposable(disposable);
    }

    @Override()
    public void cancelDialog() {
        // Copied to a local before the null check. If handleParam has never run, cancelling does
        // nothing.
        Notifier listener = dialogListener;
        if (listener != null) {
            listener.notifyEvent();
        }
    }

    @Override()
    public void payByWallet(@org.jetbrains.annotations.NotNull()
    Bill bill) {
        this.bill = bill;
        hideProgress();
        // Wallet orders carry empty strings for both pan and password. The wallet handler sends
        // the order's amount set here.
        BillOrder order = new BillOrder(bill.getBillId(), bill.getPayId(), "", "", paymentType);
        // The amount is sent as text, so for example an amount of 125000 becomes "125000".
        order.setAmount(String.valueOf(bill.getAmount()));
        billPayByWalletPaymentManager.processOrder(order, this, () -> {
            getPaymentSuccessEvent().postValue(new Object());
            return Unit.INSTANCE;
        });
    }

    @Override()
    public void payByPan(@org.jetbrains.annotations.NotNull()
    Bill bill, @org.jetbrains.annotations.NotNull()
    java.lang.String pan) {
        // Both values are stored before processing so that a later payWithPassword can rebuild the
        // order. Here the password is left empty.
        this.bill = bill;
        this.pan = pan;
        hideProgress();
        billPayByPanPaymentManager.processOrder(new BillOrder(bill.getBillId(), bill.getPayId(), pan, "", paymentType), this, () -> {
            getPaymentSuccessEvent().postValue(new Object());
            return Unit.INSTANCE;
        });
    }

    @java.lang.Override()
    public void showError(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        // The superclass handling runs first, and the same text is then also posted as a toast.
        super.showError(message);
        getToastMessage().postValue(message);
    }

    public void showAddCard() {
        getAddCardEvent().postValue(new Object());
    }

    @java.lang.Override()
    public void onCode(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        getDialogMessage().postValue(message);
    }

    @java.lang.Override()
    public void handleParam(@org.jetbrains.annotations.NotNull()
    java.lang.String messageText, @org.jetbrains.annotations.NotNull()
    Notifier listener) {
        // messageText is not used. The posted error text always comes from the error helper's
        // param message, and the listener is kept so cancelDialog can notify it.
        dialogListener = listener;
        getErrorMessage().postValue(getSettings().getParamMessage());
    }

    @java.lang.Override()
    public void clear() {
        // The only effect is a close event for the screen to observe.
        getCloseEvent().postValue(new Object());
    }

    @java.lang.Override()
    protected void onCardValid(@org.jetbrains.annotations.NotNull()
    java.lang.String pan) {
        super.onCardValid(pan);
        // Forwards each validated card number to the listener that register stored. Nothing is
        // forwarded before register has run.
        MessageListener listener = panListener;
        if (listener != null) {
            listener.onMessage(pan);
        }
    }

    @java.lang.Override()
    public void initialize() {
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ErrorMessageHelper getSettings() {
        return errorMessageHelper;
    }

    @java.lang.Override()
    public void register(@org.jetbrains.annotations.NotNull()
    MessageListener listener) {
        // The listener is stored before the card-check event is posted, so a validation that
        // follows the event finds it in onCardValid.
        panListener = listener;
        getCardCheckEvent().postValue(new Object());
    }

    @java.lang.Override()
    public void onSuccess(@org.jetbrains.annotations.NotNull()
    PayResponse payResponse) {
        // For example, a URI of "*123#" is dialled and one starting with "http" is opened. Any
        // other non-empty value shows the configured success message as a MessageShow loading
        // state. All three cases then post successEvent, while a null or empty URI posts the
        // response message as a failure instead.
        refresh();
        CharSequence sequence = payResponse.getExternalURI();
        if (sequence != null && sequence.length() != 0) {
            String address = payResponse.getExternalURI();
            if (address != null && address.startsWith("*")) {
                // Addresses starting with "*" are dialled as USSD codes.
                callHelper.dial(address);
            } else if (address != null && address.startsWith("http")) {
                callHelper.openUrl(address);
            } else {
                getLoadingState().postValue(NetworkState.Companion.failedWithMessage(ErrorType.MessageShow, getSettings().getSuccessMessage()));
            }
            getSuccessEvent().postValue(new Object());
        } else {
            getFailureMessage().postValue(payResponse.getMessage());
        }
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public SettingManager getSession() {
        return settingManager;
    }

    @java.lang.Override()
    public void receive(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        // Any received message is shown through the loading state as a MessageShow failure, which
        // is the same route onSuccess uses for its success text.
        getLoadingState().postValue(NetworkState.Companion.failedWithMessage(ErrorType.MessageShow, message));
    }
}
