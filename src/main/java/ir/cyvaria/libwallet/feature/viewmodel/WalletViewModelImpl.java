/*
 * Runs a wallet top-up screen: it loads saved cards, turns payment-chain callbacks into one-shot
 * view events, and starts charges. A charge reads the wallet method, USSD string and limits from
 * the session config and offers the order to the Bazaar chain first. Only when that chain starts
 * nothing does it build a PanWalletChargeOrder and route it through the payment router. Prompt and
 * cancel callbacks from the chain are kept in fields, so that later view actions (confirmPrompt,
 * cancelPayment) can reach back into it. onSuccess then dials a USSD code, opens a URL or reports
 * an error, depending on the returned external URI.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.utils.widget.BankCardView;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.network.state.NetworkState;
import app.order.model.BazaarWalletChargeOrder;
import app.order.model.Order;
import app.order.model.PanWalletChargeOrder;
import app.payment.chain.MessageHandler;
import app.payment.chain.MessageListener;
import app.payment.chain.Notifier;
import app.payment.chain.PaymentAssistant;
import app.payment.chain.PaymentRequestHandler;
import app.payment.chain.PaymentRouter;
import app.payment.chain.ResultHandler;
import app.payment.chain.WalletChargeBazaarChain;
import app.payment.chain.Trigger;
import app.payment.model.AmountSubModel;
import app.payment.model.ConfigResponse;
import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.model.PaymentSubModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import wallet.WalletEvent;

public final class WalletViewModelImpl extends WalletViewModel implements PaymentRequestHandler, ResultHandler {
    private final TextNormalizer securityHelper;
    private final ErrorMessageHelper errorMessageHelper;
    private final UssdSender callHelper;
    private final CardRepository localCardRepository;
    private final PaymentRouter paymentMethodDefiner;
    private final WalletChargeBazaarChain bazaarManager;

    /**
     * Listener from the latest handleValue call, which confirmPrompt invokes; it stays null until
     * a prompt arrives.
     */
    private Notifier promptListener;
    private MessageHandler cardListener;
    /**
     * Trigger from the latest handleCallback call; cancelPayment does nothing while it is null.
     */
    private Trigger cancelListener;

    /**
     * Set only when the Bazaar chain does not take the charge; onSuccess reads its pan, so it has
     * to be built before a USSD result comes back.
     */
    private PanWalletChargeOrder order;
    /**
     * Amount of the last charge attempt, reused by onCardValid; it starts empty, so a card
     * validated before any charge retries with an empty amount.
     */
    private String amount = "";

    @Override
    public void initialize() {

    }

    @Inject
    public WalletViewModelImpl(TextNormalizer securityHelper,
                               SettingManager settingManager,
                               ErrorMessageHelper errorMessageHelper,
                               UssdSender callHelper,
                               CardRepository localCardRepository,
                               BankRepository localBankRepository,
                               PaymentRouter paymentMethodDefiner,
                               WalletChargeBazaarChain bazaarManager) {
        // The card repository is both kept here and passed to the parent together with the bank
        // repository.
        super(settingManager, localCardRepository, localBankRepository);
        this.securityHelper = securityHelper;
        this.errorMessageHelper = errorMessageHelper;
        this.callHelper = callHelper;
        this.localCardRepository = localCardRepository;
        this.paymentMethodDefiner = paymentMethodDefiner;
        this.bazaarManager = bazaarManager;
    }

    /**
     * Subscribes to all saved cards, sends each emitted list to handleLoadCards and sends errors
     * to onError; addDisposable ties the subscription to this view model's lifetime.
     */
    public void loadCards() {
        hideProgress();

        Disposable disposable = localCardRepository.getAllCards()
                .subscribe(this::handleLoadCards,
                        this::onError
                );

        addDisposable(disposable);

        getValidCardEvent();
    }

    /**
     * Unlike loadCards, this only republishes the list into the saved-cards event, with no refresh
     * and no hasCards flag.
     */
    public void refreshCards() {
        Disposable disposable =
                localCardRepository.getAllCards()
                        .subscribe(list -> {
                            getSavedCards().postValue(list);
                        }, this::onError);

        addDisposable(disposable);
    }

    private void handleLoadCards(List<Card> list) {
        refresh();

        // Posted before the list itself; an empty list posts false and then an empty card list.
        getHasCards().postValue(!list.isEmpty());

        getCardList().postValue(list);
    }

    /**
     * Sends each validity result from the repository to the card widget's listener; this
     * subscription passes no error handler.
     */
    public void validateCardNumber(String cardNumber, BankCardView.OnValidateListener listener) {
        Disposable disposable = localCardRepository.isCardNumberValid(cardNumber)
                .subscribe((v) -> listener.onValidate(v));

        addDisposable(disposable);
    }

    public void requestAddCard() {
        getAddCardEvent().postValue(new Object());
    }

    @Override
    public void onCode(String message) {
        // A code from the chain is shown as a failed loading state that carries only that text.
        getLoadingState().postValue(NetworkState.Companion.failedWithMessageOnly(message));
    }

    @Override
    public void receive(String message) {
        getMessage().postValue(message);
    }

    @Override
    public void showError(String message) {
        // Keeps the parent's handling and also repeats the text as a toast.
        super.showError(message);

        getToastMessage().postValue(message);
    }

    public void selectCard(Card cardEntity) {
        getSelectedCard().postValue(cardEntity);
    }

    @Override
    public void handleValue(String messageText, Notifier listener) {
        // The listener is stored before the text is posted, so a confirmation from the view
        // reaches the chain that asked; a newer prompt replaces the older listener.
        promptListener = listener;
        getPromptMessage().postValue(messageText);
    }

    public void confirmPrompt() {
        if (promptListener != null)
            promptListener.notifyEvent();
    }

    @Override
    public void register(MessageListener listener) {
        // The given listener is not kept; the view is only asked to run a card check.
        getCardCheckEvent().postValue(new Object());
    }

    public final void cancelPayment() {
        if (cancelListener != null) {
            cancelListener.fire();
        }
    }

    @Override
    public void onEvent(MessageHandler listener) {
        // Keeps the handler and then asks the view to close.
        cardListener = listener;

        getCloseEvent().postValue(new Object());
    }

    @Override
    public void clear() {
        getCloseEvent().postValue(new Object());
    }

    @Override
    public void handleCallback(String txt, Trigger listener) {
        getInputPrompt().postValue(txt);
        // A later cancelPayment fires this trigger, and each new callback replaces the previous
        // one.
        cancelListener = listener;
    }


    @Override
    protected void onCardValid(String pan) {
        // Restarts the charge with the remembered amount, the validated number and an empty
        // password.
        onChargeByPanButtonClicked(amount, pan, "");
    }

    @Override
    public ErrorMessageHelper getSettings() {
        return errorMessageHelper;
    }


    @Override
    public void processRequest(Order order, PaymentAssistant paymentManager, Function0<Unit> endPay) {
        // Hands the order, assistant and end callback to the router's routeCancel.
        paymentMethodDefiner.routeCancel(order, paymentManager, endPay);
    }

    @Override
    public void onSuccess(PayResponse payResponse) {
        // A non-empty external URI counts as success and paymentDone is posted after it is
        // handled; a null or empty URI instead posts the response message as a pay error.
        if (payResponse.getExternalURI() != null && !payResponse.getExternalURI().isEmpty()) {
            if (payResponse.getExternalURI() != null && payResponse.getExternalURI().startsWith("*")) {
                // This reads the order built by the last onChargeByPanButtonClicked call. With an
                // empty pan, the returned USSD code is dialed as well.
                if (order.getPan().equals("")) {
                    // Mask 6 is binary 110: in Kotlin's default-argument call form it marks the
                    // second and third parameters as defaulted.
                    UssdSender.DefaultImpls.sendUssdRequest(callHelper, payResponse.getExternalURI(), null, null, 6, null);
                } else {
                    // sendUssdRequest with both callbacks left at their defaults
                    UssdSender.DefaultImpls.sendUssdRequest(callHelper, payResponse.getExternalURI() != null ? payResponse.getExternalURI() : "", null, null, 6, null);
                }
            } else if (payResponse.getExternalURI() != null && payResponse.getExternalURI().startsWith("http")) {
                // A URI that begins with http is opened rather than dialed.
                callHelper.openUrl(payResponse.getExternalURI() != null ? payResponse.getExternalURI() : "");
            } else {
                // Any other URI (for example one starting with a letter) posts the default error
                // as a failed loading state, yet paymentDone is still posted below.
                getLoadingState().postValue(NetworkState.Companion.failedWithMessageOnly(getSettings().getDefaultErrorMessage()));
            }

            getPaymentDone().postValue(new Object());

            return;
        }

        getPayError().postValue(payResponse.getMessage());
    }

    @Override
    public void onChargeByPanButtonClicked(String amount, String pan, String password) {
        // Saved first, so that onCardValid can retry with it even if the order is never built.
        this.amount = amount;

        ConfigResponse configResponse = getSession().getConfig();

        // The method keeps config value 1 or 2, and anything else becomes 3, including a missing
        // config or wallet setting. For example, 2 gives 2 and 5 gives 3. A missing USSD string
        // becomes empty.
        PaymentSubModel paymentSubModel = new PaymentSubModel(null,
                (configResponse != null && configResponse.getWalletSetting() != null && configResponse.getWalletSetting().getChargeWalletPaymentMethod() == 1)
                        ? 1
                        : (configResponse != null && configResponse.getWalletSetting() != null && configResponse.getWalletSetting().getChargeWalletPaymentMethod() == 2) ? 2 : 3,
                configResponse != null && configResponse.getWalletSetting() != null && configResponse.getWalletSetting().getWalletUSSDString() != null ? configResponse.getWalletSetting().getWalletUSSDString() : "",
                0, null, 25, null);

        // Only the minimum and maximum charge come from the wallet setting; without a config or
        // wallet setting both are 0.
        AmountSubModel amountSubModel = new AmountSubModel(false, false, 0, null,
                configResponse != null && configResponse.getWalletSetting() != null ? configResponse.getWalletSetting().getWalletChargeMinValue() : 0,
                configResponse != null && configResponse.getWalletSetting() != null ? configResponse.getWalletSetting().getWalletChargeMaxValue() : 0
                , null, 0, 0F, null, 719, null);

        // Only the amount and payment sub-models are passed explicitly; the other arguments keep
        // their defaults.
        DetailResponse detailResponse = new DetailResponse(0, 0, 0, null, amountSubModel, null, null, paymentSubModel, 0, 367, null);
        // The Bazaar chain's gate decides whether the store takes the charge (the amount names its product); when it
        // does, the chain has started preparing the purchase.
        int started = bazaarManager.getDisposables().size();
        bazaarManager.processOrder(new BazaarWalletChargeOrder(amount, null, detailResponse), this, new EndPayAction());
        if (bazaarManager.getDisposables().size() > started) {
            return;
        }
        // Reached only when the chain added no disposable; the pan and password go into the order,
        // and the amount is set on it separately.
        this.order =
                new PanWalletChargeOrder(detailResponse, false, pan, password);
        this.order.setAmount(amount);

        // A fresh EndPayAction is given to each chain, so either one ends the flow the same way.
        paymentMethodDefiner.routeCharge(order, this, new EndPayAction());
    }

    /**
     * The server prepared the store purchase; no store purchase is made from here, so the charge
     * ends unpaid.
     */
    @Override
    public void handleResult(String result, WalletEvent event) {
        // Every store result is reported as the default error message.
        getPayError().postValue(getSettings().getDefaultErrorMessage());
    }

    /**
     * End-of-payment callback shared by both chains: it posts endPayEvent for the view and returns
     * Unit to satisfy Function0.
     */
    private final class EndPayAction implements Function0<Unit> {
        @Override
        public Unit invoke() {
            getEndPayEvent().postValue(new Object());
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the same eight dependencies as the constructor so that a ViewModelProvider can build
     * the view model; each create call makes a new instance.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        private final TextNormalizer securityHelper;
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final UssdSender callHelper;
        private final CardRepository localCardRepository;
        private final BankRepository localBankRepository;
        private final PaymentRouter paymentMethodDefiner;
        private final WalletChargeBazaarChain bazaarManager;

        public ViewModelFactory(TextNormalizer securityHelper,
                       SettingManager settingManager,
                       ErrorMessageHelper errorMessageHelper,
                       UssdSender callHelper,
                       CardRepository localCardRepository,
                       BankRepository localBankRepository,
                       PaymentRouter paymentMethodDefiner,
                       WalletChargeBazaarChain bazaarManager) {
            this.securityHelper = securityHelper;
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.callHelper = callHelper;
            this.localCardRepository = localCardRepository;
            this.localBankRepository = localBankRepository;
            this.paymentMethodDefiner = paymentMethodDefiner;
            this.bazaarManager = bazaarManager;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The cast is unchecked and ignores modelClass, so callers have to request a type that
            // WalletViewModelImpl can be assigned to.
            return (T) new WalletViewModelImpl(securityHelper, settingManager, errorMessageHelper, callHelper,
                    localCardRepository, localBankRepository, paymentMethodDefiner, bazaarManager);
        }
    }

}
