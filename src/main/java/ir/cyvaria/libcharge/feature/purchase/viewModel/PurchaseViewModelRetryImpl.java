/*
 * Provides a purchase view model that rebuilds its screen from the detail response it already
 * holds and sends payments through the wallet payment manager. A factory and an injected
 * constructor take the same twelve dependencies: nine go to the superclass, and five are kept in
 * fields here, two of them also given to the superclass. initialize() feeds the stored detail
 * response back into onDetailResponse(), which calls init() on the wallet manager before reloading
 * phone numbers and cards. doPay() reaches the wallet manager only when the config allows payment,
 * and otherwise posts a failure state.
 */
package ir.cyvaria.libcharge.feature.purchase.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;

import javax.inject.Inject;

import app.analytics.EventTracker;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.device.ConfigManager;
import app.network.state.NetworkState;
import app.order.model.Order;
import app.order.model.ProductOrder;
import app.payment.chain.MessageHandler;
import app.payment.chain.Notifier;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentRouter;
import app.payment.model.DetailResponse;
import app.payment.model.ProductSubModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseViewModelRetryImpl extends PurchaseViewModel {
    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final PaymentRouter paymentMethodDefiner;
    private final PaymentManager purchaseProductByWalletPaymentManager;
    private final ConfigManager configManager;

    /**
     * Used where the view model is obtained through a ViewModelProvider rather than by injection;
     * it holds all twelve dependencies so that each create() call can build a new instance with
     * them.
     */
    public static final class PurchaseViewModelRetryFactory implements ViewModelProvider.Factory {
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final PaymentRouter paymentMethodDefiner;
        private final PhoneNumberService phoneNumberUtility;
        private final UssdSender callHelper;
        private final CardRepository localCardService;
        private final BankRepository localBankService;
        private final PhoneNumberRepository localPhoneNumberService;
        private final ContactListHelper contactListHelper;
        private final PaymentManager purchaseProductByWalletPaymentManager;
        private final ConfigManager configManager;
        private final EventTracker metrixEventHelper;

        public PurchaseViewModelRetryFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
                                             PaymentRouter paymentMethodDefiner, PhoneNumberService phoneNumberUtility, UssdSender callHelper,
                                             CardRepository localCardService, BankRepository localBankService, PhoneNumberRepository localPhoneNumberService,
                                             ContactListHelper contactListHelper, PaymentManager purchaseProductByWalletPaymentManager,

                                             ConfigManager configManager, EventTracker metrixEventHelper) {
            // Every dependency is checked before any field is set, so a null argument fails when
            // the factory is built rather than later in create().
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(paymentMethodDefiner, "paymentMethodDefiner");
            Intrinsics.checkNotNullParameter(phoneNumberUtility, "phoneNumberUtility");
            Intrinsics.checkNotNullParameter(callHelper, "callHelper");
            Intrinsics.checkNotNullParameter(localCardService, "localCardService");
            Intrinsics.checkNotNullParameter(localBankService, "localBankService");
            Intrinsics.checkNotNullParameter(localPhoneNumberService, "localPhoneNumberService");
            Intrinsics.checkNotNullParameter(contactListHelper, "contactListHelper");
            Intrinsics.checkNotNullParameter(purchaseProductByWalletPaymentManager, "purchaseProductByWalletPaymentManager");
            Intrinsics.checkNotNullParameter(configManager, "configManager");
            Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.paymentMethodDefiner = paymentMethodDefiner;
            this.phoneNumberUtility = phoneNumberUtility;
            this.callHelper = callHelper;
            this.localCardService = localCardService;
            this.localBankService = localBankService;
            this.localPhoneNumberService = localPhoneNumberService;
            this.contactListHelper = contactListHelper;
            this.purchaseProductByWalletPaymentManager = purchaseProductByWalletPaymentManager;
            this.configManager = configManager;
            this.metrixEventHelper = metrixEventHelper;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            // The requested class is only null-checked; whatever class is asked for, a new
            // PurchaseViewModelRetryImpl is built and returned through an unchecked cast.
            return (T) new PurchaseViewModelRetryImpl(settingManager, errorMessageHelper, paymentMethodDefiner,
                    phoneNumberUtility, callHelper, localCardService, localBankService,
                    localPhoneNumberService, contactListHelper, purchaseProductByWalletPaymentManager,

                    configManager, metrixEventHelper);
        }
    }

    /**
     * Marked for injection, so an injector can build this class directly with the same argument
     * list the factory passes.
     */
    @Inject
    public PurchaseViewModelRetryImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
                                      PaymentRouter paymentMethodDefiner,
                                      PhoneNumberService phoneNumberUtility, UssdSender callHelper, CardRepository localCardService,
                                      BankRepository localBankService,
                                      PhoneNumberRepository phoneNumberService,
                                      ContactListHelper contactListHelper, PaymentManager purchaseProductByWalletPaymentManager,
                                      ConfigManager configManager,
                                      EventTracker metrixEventHelper) {
        // Java requires the super call first, so the superclass receives its nine arguments before
        // the null checks below run.
        super(paymentMethodDefiner, localCardService, phoneNumberUtility, callHelper,
                localBankService, phoneNumberService, contactListHelper,

                metrixEventHelper, purchaseProductByWalletPaymentManager);
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(paymentMethodDefiner, "paymentMethodDefiner");
        Intrinsics.checkNotNullParameter(phoneNumberUtility, "phoneNumberUtility");
        Intrinsics.checkNotNullParameter(callHelper, "callHelper");
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(localBankService, "localBankService");
        Intrinsics.checkNotNullParameter(phoneNumberService, "phoneNumberService");
        Intrinsics.checkNotNullParameter(contactListHelper, "contactListHelper");
        Intrinsics.checkNotNullParameter(purchaseProductByWalletPaymentManager, "purchaseProductByWalletPaymentManager");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        // settingManager, errorMessageHelper and configManager exist only in these fields, because
        // the superclass constructor is not given them.
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.paymentMethodDefiner = paymentMethodDefiner;
        this.purchaseProductByWalletPaymentManager = purchaseProductByWalletPaymentManager;
        this.configManager = configManager;
    }

    /**
     * Runs the superclass handling first, then applies the response and calls init() on the wallet
     * manager, and only then hides progress and starts loading phone numbers and cards.
     */
    @Override
    public void onDetailResponse(DetailResponse detailResponse) {
        // A null response throws here before the superclass sees it, which also covers
        // initialize() when no detail response is stored.
        Intrinsics.checkNotNullParameter(detailResponse, "detailResponse");
        super.onDetailResponse(detailResponse);
        applyDetailResponse(detailResponse);
        // Because this runs on every detail response, the wallet manager is set up again on each
        // refresh, including every call to initialize().
        this.purchaseProductByWalletPaymentManager.init();
        hideProgress();
        loadPhoneNumbers();
        // The cards are loaded again on every detail response; their visibility follows once loaded.
        getCards(() -> {
            // re-applies the card visibility for the current payment method
            cardVisibility(null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds a ProductOrder from the stored detail response plus the model's phone number, pan and
     * pin, sets the amount separately, and hands the order to the wallet manager with this view
     * model as the listener.
     */
    @Override
    public void doPay(ProductSubModel.PayModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // When the config reports payment disabled, no order is created and the wallet manager is
        // never called.
        if (this.configManager.isPaymentEnabled()) {
            Order order = new ProductOrder(getDetailResponse(), model.getPhoneNumber(), model.getPan(), model.getPin());
            // The amount comes from the model rather than the detail response, so the order
            // carries whatever amount the model holds.
            order.setAmount(model.getAmount());
            // The lambda is handed to the wallet manager, which decides when to invoke it; each
            // invocation posts a new Object to the pay start event as a signal that carries no
            // data.
            purchaseProductByWalletPaymentManager.processOrder(order, this, () -> {
                getPayStartEvent().postValue(new Object());
                return Unit.INSTANCE;
            });
        } else {
            // The failure state carries only the no-product message, which comes from the error
            // message helper because getSettings() returns that helper.
            getLoadingState().postValue(NetworkState.Companion.failedWithMessageOnly(getSettings().noProductMessage()));
        }
    }

    @Override
    public void initialize() {
        // Replays whatever detail response the superclass currently holds, so each call repeats
        // the whole refresh, including another card reload.
        onDetailResponse(getDetailResponse());
    }

    /**
     * getSettings() and getSession() give the superclass the error message helper and setting
     * manager, which its constructor is not given.
     */
    @Override
    public ErrorMessageHelper getSettings() { return errorMessageHelper; }

    @Override
    public SettingManager getSession() { return settingManager; }

    /**
     * The message and event callbacks below only reject null arguments and otherwise do nothing,
     * so events delivered to them have no effect here.
     */
    @Override
    public void onEvent(MessageHandler listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public void handleValue(String messageText, Notifier listener) {
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public void accept(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
