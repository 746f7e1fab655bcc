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
import app.charge.core.RemoteFetcher;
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

/**
 * Retry variant of the purchase screen's view model. Only five dependencies are kept here; the
 * rest are handed to PurchaseViewModel.
 */
public final class PurchaseViewModelRetryImpl extends PurchaseViewModel {
    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final PaymentRouter paymentMethodDefiner;
    private final PaymentManager purchaseProductByWalletPaymentManager;
    private final ConfigManager configManager;

    /**
     * Carries every constructor dependency so that ViewModelProvider can build the view model
     * outside injection. Keep its argument list in step with the constructor.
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
        private final RemoteFetcher contactListHelper;
        private final PaymentManager purchaseProductByWalletPaymentManager;
        private final ConfigManager configManager;
        private final EventTracker metrixEventHelper;

        public PurchaseViewModelRetryFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
                                             PaymentRouter paymentMethodDefiner, PhoneNumberService phoneNumberUtility, UssdSender callHelper,
                                             CardRepository localCardService, BankRepository localBankService, PhoneNumberRepository localPhoneNumberService,
                                             RemoteFetcher contactListHelper, PaymentManager purchaseProductByWalletPaymentManager,

                                             ConfigManager configManager, EventTracker metrixEventHelper) {
            q.c0.d.l_2.e(settingManager, "settingManager");
            q.c0.d.l_2.e(errorMessageHelper, "errorMessageHelper");
            q.c0.d.l_2.e(paymentMethodDefiner, "paymentMethodDefiner");
            q.c0.d.l_2.e(phoneNumberUtility, "phoneNumberUtility");
            q.c0.d.l_2.e(callHelper, "callHelper");
            q.c0.d.l_2.e(localCardService, "localCardService");
            q.c0.d.l_2.e(localBankService, "localBankService");
            q.c0.d.l_2.e(localPhoneNumberService, "localPhoneNumberService");
            q.c0.d.l_2.e(contactListHelper, "contactListHelper");
            q.c0.d.l_2.e(purchaseProductByWalletPaymentManager, "purchaseProductByWalletPaymentManager");
            q.c0.d.l_2.e(configManager, "configManager");
            q.c0.d.l_2.e(metrixEventHelper, "metrixEventHelper");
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
            q.c0.d.l_2.e(cls, "modelClass");
            return (T) new PurchaseViewModelRetryImpl(settingManager, errorMessageHelper, paymentMethodDefiner,
                    phoneNumberUtility, callHelper, localCardService, localBankService,
                    localPhoneNumberService, contactListHelper, purchaseProductByWalletPaymentManager,

                    configManager, metrixEventHelper);
        }
    }

    @Inject
    public PurchaseViewModelRetryImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
                                      PaymentRouter paymentMethodDefiner,
                                      PhoneNumberService phoneNumberUtility, UssdSender callHelper, CardRepository localCardService,
                                      BankRepository localBankService,
                                      PhoneNumberRepository phoneNumberService,
                                      RemoteFetcher contactListHelper, PaymentManager purchaseProductByWalletPaymentManager,
                                      ConfigManager configManager,
                                      EventTracker metrixEventHelper) {
        // Java requires super first, so the parent already holds these arguments before the checks
        // below run on them.
        super(paymentMethodDefiner, localCardService, phoneNumberUtility, callHelper,
                localBankService, phoneNumberService, contactListHelper,

                metrixEventHelper, purchaseProductByWalletPaymentManager);
        q.c0.d.l_2.e(settingManager, "settingManager");
        q.c0.d.l_2.e(errorMessageHelper, "errorMessageHelper");
        q.c0.d.l_2.e(paymentMethodDefiner, "paymentMethodDefiner");
        q.c0.d.l_2.e(phoneNumberUtility, "phoneNumberUtility");
        q.c0.d.l_2.e(callHelper, "callHelper");
        q.c0.d.l_2.e(localCardService, "localCardService");
        q.c0.d.l_2.e(localBankService, "localBankService");
        q.c0.d.l_2.e(phoneNumberService, "phoneNumberService");
        q.c0.d.l_2.e(contactListHelper, "contactListHelper");
        q.c0.d.l_2.e(purchaseProductByWalletPaymentManager, "purchaseProductByWalletPaymentManager");
        q.c0.d.l_2.e(configManager, "configManager");
        q.c0.d.l_2.e(metrixEventHelper, "metrixEventHelper");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.paymentMethodDefiner = paymentMethodDefiner;
        this.purchaseProductByWalletPaymentManager = purchaseProductByWalletPaymentManager;
        this.configManager = configManager;
    }

    /**
     * The order matters. The parent handles the response first, then it is bound. The wallet
     * manager is initialised before the proceed action is installed, so that action is set only
     * after init.
     */
    @Override
    public void onDetailResponse(DetailResponse detailResponse) {
        q.c0.d.l_2.e(detailResponse, "detailResponse");
        super.onDetailResponse(detailResponse);
        bindDetailResponse(detailResponse);
        this.purchaseProductByWalletPaymentManager.init();
        hideProgress();
        showDetailResponse(detailResponse);
        // Replaced on every detail response, so only the latest response's action stays active.
        setProceedAction(() -> {
            // runs the parent's action with its default arguments
            PurchaseViewModel.proceedDefault(this, null, 1, null);
            return q.w.a;
        });
    }

    /**
     * With payment disabled, no order is built. The loading state gets an error carrying the
     * default message from getSettings().
     */
    @Override
    public void payByWallet(ProductSubModel.PayModel model) {
        q.c0.d.l_2.e(model, "model");
        if (this.configManager.isPaymentEnabled()) {
            // Card number, PIN and phone come from the model. The product comes from the stored
            // detail response.
            Order order = new ProductOrder(getDetailResponse(), model.getPhoneNumber(), model.getPan(), model.getPin());
            order.setPaymentMethod(model.getAmount());
            // The completion callback passes a new Object each time, so no two completions carry
            // the same value.
            purchaseProductByWalletPaymentManager.processOrder(order, this, () -> {
                getPurchaseCompleted().l(new Object());
                return q.w.a;
            });
        } else {
            getLoadingState().l(NetworkState.Companion.error(getSettings().getDefaultMessage()));
        }
    }

    @Override
    public void initialize() {
        onDetailResponse(getDetailResponse());
    }

    @Override
    public ErrorMessageHelper getSettings() { return errorMessageHelper; }

    @Override
    public SettingManager getSession() { return settingManager; }

    @Override
    public void onEvent(MessageHandler listener) {
        q.c0.d.l_2.e(listener, "listener");
    }

    @Override
    public void handleValue(String messageText, Notifier listener) {
        q.c0.d.l_2.e(messageText, "messageText");
        q.c0.d.l_2.e(listener, "listener");
    }

    @Override
    public void accept(String message) {
        q.c0.d.l_2.e(message, "message");
    }
}
