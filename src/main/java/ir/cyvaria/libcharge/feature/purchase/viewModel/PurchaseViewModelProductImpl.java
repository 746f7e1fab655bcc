/*
 * Runs the purchase flow for one product node: it loads the node's detail, keeps the saved phone
 * numbers current and turns a pay request into a product order for the wallet payment manager.
 * onCreateDone must run first, because it stores the node that doPay and initialize require. It
 * clears the payment manager, subscribes to phone numbers and refreshes, then applies a detail it
 * was given or fetches one, falling back to the local copy on failure. handleError turns each
 * failure into a loading-state message, or for HTTP 401 into a cleared session and a finish
 * request. The nested Factory holds thirteen dependencies and builds a new instance on each create
 * call.
 */
package ir.cyvaria.libcharge.feature.purchase.viewModel;

import com.google.gson.JsonSyntaxException;

import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.viewmodel.BackBehavior;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

import app.presentation.usecase.PresentationRepository;
import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.payment.model.DetailResponse;
import app.payment.model.Node;
import app.payment.model.ProductSubModel;
import app.network.state.NetworkState;
import app.order.model.Order;
import app.order.model.ProductOrder;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentRouter;

public final class PurchaseViewModelProductImpl extends PurchaseViewModel {

    /**
     * Only the dependencies this class uses are kept here; the others go straight to the
     * superclass constructor.
     */
    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final PaymentRouter paymentMethodDefiner;
    private final PresentationRepository presentationRepository;
    private final PhoneNumberRepository localPhoneNumberService;
    /**
     * Cleared at the start of every load and handed each order that doPay builds.
     */
    private final PaymentManager purchaseProductByWalletPaymentManager;
    /**
     * Its isPaymentEnabled result decides whether doPay places an order or posts the
     * noProductMessage text.
     */
    private final ConfigManager configManager;
    /**
     * Set in onCreateDone. doPay and initialize throw if called before it.
     */
    private Node node;

    /**
     * Sends the message to the error message event for its observers; doPay passes this object to
     * processOrder.
     */
    @Override
    public void accept(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        getErrorMessageEvent().setValue(message);
    }

    /**
     * Lets ViewModelProvider build this view model with its thirteen dependencies, which are
     * null-checked here and again by the constructor.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final PaymentRouter paymentMethodDefiner;
        private final PresentationRepository presentationRepository;
        private final PhoneNumberService phoneNumberUtility;
        private final UssdSender callHelper;
        private final CardRepository localCardService;
        private final BankRepository localBankService;
        private final PhoneNumberRepository localPhoneNumberService;
        private final ContactListHelper contactListHelper;
        private final PaymentManager purchaseProductByWalletPaymentManager;
        private final ConfigManager configManager;
        private final EventTracker metrixEventHelper;

        public Factory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
                       PaymentRouter paymentMethodDefiner, PresentationRepository presentationRepository,
                       PhoneNumberService phoneNumberUtility, UssdSender callHelper,
                       CardRepository localCardService, BankRepository localBankService,
                       PhoneNumberRepository localPhoneNumberService, ContactListHelper contactListHelper,
                       PaymentManager purchaseProductByWalletPaymentManager, ConfigManager configManager,
                       EventTracker metrixEventHelper) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(paymentMethodDefiner, "paymentMethodDefiner");
            Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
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
            this.presentationRepository = presentationRepository;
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
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is only null-checked, and the same type is built for any class asked for,
            // so a class it cannot be cast to fails at the caller.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new PurchaseViewModelProductImpl(settingManager, errorMessageHelper, paymentMethodDefiner, presentationRepository, phoneNumberUtility,
                    callHelper, localCardService, localBankService, localPhoneNumberService, contactListHelper, purchaseProductByWalletPaymentManager, configManager, metrixEventHelper);
        }
    }

    /**
     * Nine dependencies go to the superclass and seven are kept here, three of them in both
     * places. Java requires the super call first, so the superclass receives them before these
     * null checks run.
     */
    @Inject
    public PurchaseViewModelProductImpl(SettingManager settingManager,
                                        ErrorMessageHelper errorMessageHelper,
                                        PaymentRouter paymentMethodDefiner,
                                        PresentationRepository presentationRepository,
                                        PhoneNumberService phoneNumberUtility,
                                        UssdSender callHelper,
                                        CardRepository localCardService,
                                        BankRepository localBankService,
                                        PhoneNumberRepository localPhoneNumberService,
                                        ContactListHelper contactListHelper,
                                        PaymentManager purchaseProductByWalletPaymentManager,
                                        ConfigManager configManager, EventTracker metrixEventHelper) {
        super(paymentMethodDefiner, localCardService, phoneNumberUtility, callHelper, localBankService, localPhoneNumberService, contactListHelper, metrixEventHelper, purchaseProductByWalletPaymentManager);
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(paymentMethodDefiner, "paymentMethodDefiner");
        Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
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
        this.presentationRepository = presentationRepository;
        this.localPhoneNumberService = localPhoneNumberService;
        this.purchaseProductByWalletPaymentManager = purchaseProductByWalletPaymentManager;
        this.configManager = configManager;
    }

    @Override
    public void onCreateDone(Node node, DetailResponse detail) {
        Intrinsics.checkNotNullParameter(node, "node");
        super.onCreateDone(node, detail);
        this.node = node;
        this.purchaseProductByWalletPaymentManager.clear();
        // Each list of stored phone numbers the repository emits goes to updatePhoneNumbers.
        Disposable disposable = this.localPhoneNumberService.getPhoneNumbers().subscribe(new Consumer() {
            @Override
            public void accept(Object list) {
                accept((List<PhoneNumberEntity>) list);
            }

            public final void accept(List<PhoneNumberEntity> list) {
                {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    PurchaseViewModelProductImpl.this.updatePhoneNumbers(list);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "localPhoneNumberService.\u2026honeNumbers(it)\n        }");
        // Registered through addDisposable, which ties the subscription to this view model's
        // disposables.
        addDisposable(disposable);
        refresh();
        // A detail handed in by the caller is used as it is: no request is made, and progress is
        // hidden at once.
        if (detail != null) {
            applyDetailResponse(detail);
            hideProgress();
            return;
        }
        // Remote fetch: a result is applied, completion hides progress, and an error starts the
        // fallback. In RxJava completion never follows an error, so on that path the fallback or
        // handleError hides progress.
        Disposable subscribe = this.presentationRepository.fetchDetail(node).subscribe(new Consumer<DetailResponse>() {
            @Override
            public final void accept(DetailResponse it) {
                {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    PurchaseViewModelProductImpl.this.applyDetailResponse(it);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                {
                    // fall back to the local copy, still reporting the original failure
                    PurchaseViewModelProductImpl.getPresentationRepository(PurchaseViewModelProductImpl.this).fetchLocalDetail(node).subscribe(new Consumer<DetailResponse>() {
                        @Override
                        public final void accept(DetailResponse it) {
                            {
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                PurchaseViewModelProductImpl.this.applyDetailResponse(it);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable error) {
                            {
                                Intrinsics.checkNotNullExpressionValue(error, "it");
                                // A failed local fetch also goes through handleError, so
                                // handleError can run twice for one load.
                                PurchaseViewModelProductImpl.onError(PurchaseViewModelProductImpl.this, error);
                            }
                        }
                    }, new Action() {
                        @Override
                        public final void run() {
                            {
                                PurchaseViewModelProductImpl.this.hideProgress();
                            }
                        }
                    });
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    PurchaseViewModelProductImpl.onError(PurchaseViewModelProductImpl.this, error);
                }
            }
        }, new Action() {
            @Override
            public final void run() {
                {
                    PurchaseViewModelProductImpl.this.hideProgress();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "presentationRepository.g\u2026          }\n            )");
        addDisposable(subscribe);
    }

    /**
     * Places an order only when payments are enabled; otherwise the loading state fails with the
     * noProductMessage text. The node stored by onCreateDone must already be set.
     */
    @Override
    public void doPay(ProductSubModel.PayModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        if (configManager.isPaymentEnabled()) {
            DetailResponse detail = getDetailResponse();
            Node node2 = this.node;
            if (node2 != null) {
                // The node's catId is written onto the current detail before the order is built
                // from getDetailResponse().
                detail.setCatId(node2.getCatId());
                // The phone number and pan come from the pay model, the last argument is empty,
                // and the amount from the same model is set afterwards.
                Order productOrder = new ProductOrder(getDetailResponse(), model.getPhoneNumber(), model.getPan(), "");
                productOrder.setAmount(model.getAmount());
                // The processing event fires before processOrder is called, so observers see it
                // before any payment step.
                getProcessingEvent().setValue(new Object());
                // processOrder gets the order, this view model and a callback, and the callback
                // fires the pay-start event.
                this.purchaseProductByWalletPaymentManager.processOrder(productOrder, this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onSuccess();
                        return Unit.INSTANCE;
                    }

                    public final void onSuccess() {
                        PurchaseViewModelProductImpl.this.getPayStartEvent().setValue(new Object());
                    }
                });
                return;
            }
            // Reached when doPay runs before onCreateDone has stored a node.
            Intrinsics.throwUninitializedPropertyAccessException("node");
            throw null;
        }
        getLoadingState().setValue(NetworkState.Companion.failedWithMessageOnly(getSettings().noProductMessage()));
    }

    /**
     * Reloads from scratch by calling onCreateDone with no detail, which forces the remote fetch
     * and subscribes to the phone numbers again.
     */
    @Override
    public void initialize() {
        Node node2 = this.node;
        if (node2 != null) {
            onCreateDone(node2, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("node");
            throw null;
        }
    }

    /**
     * Returns errorMessageHelper, the source of the message texts that handleError and doPay post.
     */
    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    /**
     * Returns settingManager, whose session handleError clears on HTTP 401.
     */
    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    /**
     * Maps a failure to one UI state after hiding progress, printing the trace and refreshing. The
     * checks run in order: EOFException comes before IOException because it is a subclass, and
     * retrofit's HttpException is not an IOException, so it reaches its own branch.
     */
    private final void handleError(Throwable error) {
        hideProgress();
        error.printStackTrace();
        refresh();
        SingleLiveEvent loadingState;
        Object failedFactory;
        if (error instanceof EOFException) {
            loadingState = getLoadingState();
            NetworkState.Companion factory = NetworkState.Companion;
            failedFactory = factory.failedWithMessageOnly(getSettings().deserializationErrorMessage());
        } else if (error instanceof IOException) {
            // Any other IOException, such as a dropped connection, ends here with no message
            // posted.
            return;
        } else {
            if (error instanceof HttpException) {
                HttpException httpException = (HttpException) error;
                // Other status codes show the message parsed from the error body, so a 500
                // response shows whatever parseErrorMessage reads from its body; a missing
                // response passes null.
                if (httpException.code() != 401) {
                    loadingState = getLoadingState();
                    NetworkState.Companion factory2 = NetworkState.Companion;
                    Response<?> response = httpException.response();

                    failedFactory = factory2.failedWithMessageOnly(parseErrorMessage(response != null ? response.errorBody() : null));
                } else {
                    // A 401 clears the session and sends FINISH_ITSELF on the primary action event
                    // instead of setting a loading state.
                    getSession().clearSession();
                    loadingState = getPrimaryAction();
                    failedFactory = BackBehavior.FINISH_ITSELF;
                }
            } else if (error instanceof JsonSyntaxException) {
                loadingState = getLoadingState();
                NetworkState.Companion factory3 = NetworkState.Companion;
                failedFactory = factory3.failedWithMessageOnly(getSettings().deserializationErrorMessage());
            } else {
                loadingState = getLoadingState();
                NetworkState.Companion factory4 = NetworkState.Companion;
                failedFactory = factory4.failedWithMessageOnly(getSettings().generalErrorMessage());
            }
        }
        // One event is set per handled error; only the plain IOException branch returns before
        // reaching this line.
        loadingState.setValue(failedFactory);
    }

    /**
     * These static accessors let the anonymous callbacks reach private members.
     */
    public static final void onError(PurchaseViewModelProductImpl purchaseViewModelProductImpl,
                                     Throwable error) {
        purchaseViewModelProductImpl.handleError(error);
    }

    public static final PresentationRepository getPresentationRepository(
            PurchaseViewModelProductImpl purchaseViewModelProductImpl) {
        return purchaseViewModelProductImpl.presentationRepository;
    }
}
