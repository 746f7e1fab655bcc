/*
 * Drives the main screen: loads the node list and balance from the presentation repository, reacts
 * to push messages, and publishes results through LiveData events from MainViewViewModel. A nested
 * ViewModelFactory holds the twelve dependencies and builds an instance on request.
 * handleFcmMessage stores the message in fcmMessage before branching, because the helpers that
 * mark it read or build a notification read that field, not an argument. Every RxJava subscription
 * is passed to addDisposable. Some network failures go to handleNetworkError or onError, while
 * others are dropped.
 */
package ir.co.lanraro.cyvaria.ui.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.main.feature.repository.notification.NotificationRepository;
import app.presentation.usecase.PresentationGetUrlAddress;
import app.presentation.usecase.PresentationRepository;
import app.remote.register.VerifyRepository;
import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.fcm.model.FcmMessage;
import app.payment.model.ActionData;
import app.payment.model.ConfigResponse;
import app.payment.model.EmptyDataFactory;
import app.payment.model.EncryptedIdResponse;
import app.payment.model.MainResponse;
import app.payment.model.Node;
import app.payment.model.UrlResponse;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import ir.cyvaria.libcore.helper.NotificationHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import ir.cyvaria.libcore.viewmodel.BackBehavior;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.schedulers.Schedulers;

public final class MainViewViewModelImpl extends MainViewViewModel {
    /**
     * Last push message given to handleFcmMessage, null until then. Helpers that read it throw an
     * uninitialized-property error if it is still null.
     */
    private FcmMessage fcmMessage;
    private final VerifyRepository verifyRepository;
    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final PresentationRepository presentationRepository;
    private final PresentationGetUrlAddress presentationGetUrlAddress;
    private final ConfigManager configManager;
    private final NotificationRepository notificationRepository;
    private final AmountFormatter valueFormatter;
    private final NotificationHelper notificationHelper;
    private final PhoneNumberService phoneNumberHelper;
    private final UssdSender callHelper;
    private final EventTracker metrixEventHelper;
    /**
     * Emits the node chosen for a push message, written by handleNodesForFcm with postValue.
     */
    private final SingleLiveEvent<Node> nodes = new SingleLiveEvent<>();

    /**
     * Holds the view model's dependencies so a ViewModelProvider can build MainViewViewModelImpl,
     * whose constructor needs all twelve.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        private final VerifyRepository verifyRepository;
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final PresentationRepository presentationRepository;
        private final PresentationGetUrlAddress presentationGetUrlAddress;
        private final ConfigManager configManager;
        private final NotificationRepository notificationRepository;
        private final AmountFormatter valueFormatter;
        private final NotificationHelper notificationHelper;
        private final PhoneNumberService phoneNumberHelper;
        private final UssdSender callHelper;
        private final EventTracker metrixEventHelper;

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is not consulted: a MainViewViewModelImpl is always built, and
            // the cast to T is unchecked here.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new MainViewViewModelImpl(verifyRepository, settingManager, errorMessageHelper,
                    presentationRepository, presentationGetUrlAddress, configManager,
                    notificationRepository, valueFormatter, notificationHelper, phoneNumberHelper, callHelper, metrixEventHelper);
        }

        public ViewModelFactory(VerifyRepository verifyRepository, SettingManager settingManager,
                                ErrorMessageHelper errorMessageHelper, PresentationRepository presentationRepository,
                                PresentationGetUrlAddress presentationGetUrlAddress, ConfigManager configManager,
                                NotificationRepository notificationRepository, AmountFormatter valueFormatter,
                                NotificationHelper notificationHelper, PhoneNumberService phoneNumberHelper,
                                UssdSender callHelper, EventTracker metrixEventHelper) {
            // Every dependency is null-checked before any field is assigned, so a null argument
            // fails construction outright.
            Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
            Intrinsics.checkNotNullParameter(presentationGetUrlAddress, "presentationGetUrlAddress");
            Intrinsics.checkNotNullParameter(configManager, "configManager");
            Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
            Intrinsics.checkNotNullParameter(valueFormatter, "valueFormatter");
            Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
            Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
            Intrinsics.checkNotNullParameter(callHelper, "callHelper");
            Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
            this.verifyRepository = verifyRepository;
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.presentationRepository = presentationRepository;
            this.presentationGetUrlAddress = presentationGetUrlAddress;
            this.configManager = configManager;
            this.notificationRepository = notificationRepository;
            this.valueFormatter = valueFormatter;
            this.notificationHelper = notificationHelper;
            this.phoneNumberHelper = phoneNumberHelper;
            this.callHelper = callHelper;
            this.metrixEventHelper = metrixEventHelper;
        }
    }

    /**
     * Value object posted to the navigation target: the visible nodes, the wallet flag, and the
     * balance formatted two ways.
     */
    public static final class MainViewDto {
        private final List<Node> nodes;
        private final boolean isWalletActive;
        private final String balance;
        private final String balanceWithSymbol;

        public final String getBalance() {
            return this.balance;
        }

        public final String getBalanceWithSymbol() {
            return this.balanceWithSymbol;
        }

        public final List<Node> getNodes() {
            return this.nodes;
        }

        public final boolean isWalletActive() {
            return this.isWalletActive;
        }

        public MainViewDto(List<Node> nodes, boolean isWalletActive, String balance, String balanceWithSymbol) {
            Intrinsics.checkNotNullParameter(nodes, "nodes");
            Intrinsics.checkNotNullParameter(balance, "balance");
            Intrinsics.checkNotNullParameter(balanceWithSymbol, "balanceWithSymbol");
            this.nodes = nodes;
            this.isWalletActive = isWalletActive;
            this.balance = balance;
            this.balanceWithSymbol = balanceWithSymbol;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when it is the same instance or when all four fields match; areEqual also
            // treats two nulls as equal.
            if (this != obj) {
                if (obj instanceof MainViewDto) {
                    MainViewDto mainViewDto = (MainViewDto) obj;
                    if (Intrinsics.areEqual(this.nodes, mainViewDto.nodes) && this.isWalletActive == mainViewDto.isWalletActive
                            && Intrinsics.areEqual(this.balance, mainViewDto.balance)
                            && Intrinsics.areEqual(this.balanceWithSymbol, mainViewDto.balanceWithSymbol)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the field hashes with the multiply-by-31 scheme: ((nodes*31 + flag)*31 +
            // balance)*31 + symbol. The flag counts as 1 or 0 and a null field as 0, so equal DTOs
            // hash alike.
            List<Node> nodeList = this.nodes;
            int symbolHash = 0;
            int nodesHash = (nodeList != null ? nodeList.hashCode() : 0) * 31;
            boolean walletActive = this.isWalletActive;
            if (walletActive) {
                walletActive = true;
            }
            int walletHash = (nodesHash + (walletActive ? 1 : 0)) * 31;
            String balanceText = this.balance;
            int balanceHash = (walletHash + (balanceText != null ? balanceText.hashCode() : 0)) * 31;
            String symbolText = this.balanceWithSymbol;
            if (symbolText != null) {
                symbolHash = symbolText.hashCode();
            }
            return balanceHash + symbolHash;
        }

        @Override
        public String toString() {
            return "MainViewDto(nodes=" + this.nodes + ", isWalletActive=" + this.isWalletActive + ", balance=" + this.balance + ", balanceWithSymbol=" + this.balanceWithSymbol + ")";
        }
    }

    public final SingleLiveEvent<Node> getNodes() {
        return this.nodes;
    }

    public MainViewViewModelImpl(VerifyRepository verifyRepository, SettingManager settingManager,
                                 ErrorMessageHelper errorMessageHelper, PresentationRepository presentationRepository,
                                 PresentationGetUrlAddress presentationGetUrlAddress, ConfigManager configManager,
                                 NotificationRepository notificationRepository, AmountFormatter valueFormatter,
                                 NotificationHelper notificationHelper, PhoneNumberService phoneNumberHelper,
                                 UssdSender callHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
        Intrinsics.checkNotNullParameter(presentationGetUrlAddress, "presentationGetUrlAddress");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(valueFormatter, "valueFormatter");
        Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
        Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
        Intrinsics.checkNotNullParameter(callHelper, "callHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        this.verifyRepository = verifyRepository;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.presentationRepository = presentationRepository;
        this.presentationGetUrlAddress = presentationGetUrlAddress;
        this.configManager = configManager;
        this.notificationRepository = notificationRepository;
        this.valueFormatter = valueFormatter;
        this.notificationHelper = notificationHelper;
        this.phoneNumberHelper = phoneNumberHelper;
        this.callHelper = callHelper;
        this.metrixEventHelper = metrixEventHelper;
    }

    /**
     * Type 1 fetches a URL for the message, type 2 uses the message's own URL, and type 3 reloads
     * nodes and picks one for it. A null message is ignored entirely.
     */
    public void handleFcmMessage(FcmMessage fcmMessage) {
        if (fcmMessage != null) {
            // Must be set before the branches, since loadUrlAddress, showFcmMessageUrl and
            // postFcmMessage read this field.
            this.fcmMessage = fcmMessage;
            // Dispatch on the message type; unknown types are posted as they are
            int type = fcmMessage.getNotificationType();
            // Type 0 skips the chain and falls through to posting, the same as an unknown type.
            if (type != 0) {
                if (type == 1) {
                    loadUrlAddress();
                    return;
                } else if (type == 2) {
                    showFcmMessageUrl(fcmMessage);
                    return;
                } else if (type == 3) {
                    onCreateDone(fcmMessage);
                    return;
                }
            }
            postFcmMessage(fcmMessage);
        }
    }

    @Override
    public void initialize() {
        try {
            MainViewViewModel.onCreateDone$default(this, null, 1, null);
        } catch (Exception e) {
        }
    }

    /**
     * Marks the stored message read, then resolves its urlAddress on the IO scheduler. The result
     * or error is delivered on the main thread, where LiveData setValue in onDoneGetUrlAddress is
     * allowed.
     */
    private final void loadUrlAddress() {
        markNotificationRead();
        PresentationGetUrlAddress getUrlAddress = this.presentationGetUrlAddress;
        FcmMessage message = this.fcmMessage;
        // The stored message is null only if handleFcmMessage was bypassed; the throw aborts the
        // fetch.
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fcmMessage");
            throw null;
        }
        Disposable disposable = getUrlAddress.fetchUrlAddress(message.getUrlAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionConsumer(new Function1<UrlResponse, Unit>() {
                            @Override
                            public Unit invoke(UrlResponse urlResponse) {
                                onDoneGetUrlAddress(urlResponse);
                                return Unit.INSTANCE;
                            }
                        }),
                        new FunctionConsumer(new Function1<Throwable, Unit>() {
                            @Override
                            public Unit invoke(Throwable throwable) {
                                handleNetworkError(throwable);
                                return Unit.INSTANCE;
                            }
                        }));
        // The message text only labels the failure if the returned Disposable is null.
        Intrinsics.checkNotNullExpressionValue(disposable, "presentationGetUrlAddres\u2026leError\n                )");
        addDisposable(disposable);
    }

    /**
     * Skips the network: wraps the message's own URL in a UrlResponse and builds the same
     * notification the fetched path would.
     */
    private final void showFcmMessageUrl(FcmMessage fcmMessage) {
        markNotificationRead();
        onDoneGetUrlAddress(new UrlResponse(fcmMessage.getUrlAddress()));
    }

    private final void markNotificationRead() {
        NotificationRepository repository = this.notificationRepository;
        FcmMessage message = this.fcmMessage;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fcmMessage");
            throw null;
        }
        // The mark-as-read result is ignored and its errors are dropped, so a failed request never
        // affects the caller's flow.
        Disposable disposable = repository.markAsRead(message.getMessageId()).subscribe(response -> { }, EmptyErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "notificationRepository.s\u2026cmMessage.id).subscribe()");
        addDisposable(disposable);
    }

    private final void onDoneGetUrlAddress(UrlResponse urlResponse) {
        FcmMessage message = this.fcmMessage;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fcmMessage");
            throw null;
        }
        // Pairs the stored message with the resolved URL and sets the result on the notification
        // LiveData.
        getNotification().setValue(new FcmNotification(message, urlResponse.getUrl()));
    }

    /**
     * A forced logout clears the session and finishes the screen. A balance of -1 triggers a
     * refresh or exit event, depending on config. Otherwise the nodes are sorted, filtered to
     * visible ones and posted with the formatted balance.
     */
    private final void onNodesReceived(MainResponse mainResponse) {
        refresh();
        // Errors from the logout check are discarded so the node handling below still runs.
        try {
            if (mainResponse.isForceLogout()) {
                getSession().clearSession();
                getPrimaryAction().setValue(BackBehavior.FINISH_ITSELF);
            }
        } catch (Exception e) {
        }
        // -1 is the only value treated as "no balance"; a balance of 0 is handled as a normal
        // response.
        if (mainResponse.getBalance() != -1L) {
            // sortWith reorders the response's own list in place, so the response later set on
            // getScreenState holds the sorted nodes too. Lists of zero or one node skip sorting.
            if (mainResponse.getNodes().size() > 1) {
                CollectionsKt.sortWith(mainResponse.getNodes(), new NodeOrderComparator<>());
            }
            // Keeps only visible nodes, in sorted order. For example, display orders 3, 1, 2 with
            // the node ordered 2 hidden give 1, 3.
            List<Node> visibleNodes = new ArrayList<>();
            for (Node node : mainResponse.getNodes()) {
                if (node.isVisible()) {
                    visibleNodes.add(node);
                }
            }
            // formatWithUnit fills the balance field and formatAmount fills balanceWithSymbol,
            // following the constructor's argument order.
            getNavigationTarget().setValue(new MainViewDto(visibleNodes, isWalletActive(mainResponse), this.valueFormatter.formatWithUnit(mainResponse.getBalance()), this.valueFormatter.formatAmount(mainResponse.getBalance())));
            getScreenState().setValue(mainResponse);
        } else {
            // The new Object is only a signal; observers see that a value was set, not what it
            // holds.
            if (this.configManager.isRefreshEnabled()) {
                getRefreshEvent().setValue(new Object());
            } else {
                getExitEvent().setValue(new Object());
            }
        }
        // Runs after either branch, including the -1 case.
        this.notificationHelper.perform();
    }

    private final boolean isWalletActive(MainResponse mainResponse) {
        // The wallet counts as active only when it is both enabled and visible.
        return mainResponse.getWallet().isEnabled() && mainResponse.getWallet().isVisible();
    }

    /**
     * Tracks a fixed slug and hides progress, then loads data. With a message it fetches the main
     * response and hands its nodes to handleNodesForFcm. Without one it fetches nodes for
     * onNodesReceived.
     */
    @Override
    public void onCreateDone(FcmMessage fcmMessage) {
        Disposable disposable;
        this.metrixEventHelper.trackSlug("pltsz");
        hideProgress();
        if (fcmMessage != null) {
            disposable = this.presentationRepository.fetchMainResponse().subscribe(new Consumer<MainResponse>() {
                        @Override
                        public final void accept(MainResponse mainResponse) {
                            MainViewViewModelImpl.this.handleNodesForFcm(mainResponse.getNodes(), fcmMessage);
                        }
                    }, new FunctionConsumer(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            handleNetworkError(throwable);
                            return Unit.INSTANCE;
                        }
                    }));
            Intrinsics.checkNotNullExpressionValue(disposable, "presentationRepository.g\u2026:presentationHandleError)");
        } else {
            disposable = this.presentationRepository.fetchNodes().subscribe(new FunctionConsumer(new Function1<MainResponse, Unit>() {
                @Override
                public Unit invoke(MainResponse mainResponse) {
                    onNodesReceived(mainResponse);
                    return Unit.INSTANCE;
                }
            }), new FunctionConsumer(new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable throwable) {
                    handleNetworkError(throwable);
                    return Unit.INSTANCE;
                }
            }));
            Intrinsics.checkNotNullExpressionValue(disposable, "presentationRepository.g\u2026leError\n                )");
        }
        addDisposable(disposable);
        // With reload enabled the reload event always fires. The back event and the launch-handled
        // flag follow only when the session is not on its first launch.
        if (this.configManager.isReloadEnabled()) {
            getReloadEvent().setValue(new Object());
            if (!getSession().isFirstLaunch()) {
                getBackEvent().setValue(new Object());
                getSession().setLaunchHandled(true);
            }
        }
    }

    /**
     * Publishes menu nodes from the cached config (null if there is no config) and the configured
     * title. A non-empty mobile number is also published, formatted as Type09. A formatting
     * failure propagates to the caller as InvalidPhoneNumberException.
     */
    public void refreshBalance() throws PhoneNumberService.InvalidPhoneNumberException {
        ConfigResponse configResponse = getSession().getConfig();
        getMenuItems().setValue(configResponse != null ? configResponse.getNavigationNodes() : null);
        getVersionTitle().setValue(this.configManager.getTitle());
        if (getSession().getMobileNumber().length() > 0) {
            getMobileSubtitle().setValue(this.phoneNumberHelper.format(PhoneNumberService.PhoneType.Type09, getSession().getMobileNumber()));
        }
    }

    /**
     * Builds a placeholder node from EmptyDataFactory, sets its action to GO_TO_WALLET and emits
     * it on the wallet event.
     */
    public void openWallet() {
        Node empty = EmptyDataFactory.createEmpty();
        empty.setNodeAction("GO_TO_WALLET");
        getWalletEvent().setValue(empty);
    }

    /**
     * Handles type 0 and unknown types: marks the stored message read and hands the message itself
     * to observers.
     */
    private final void postFcmMessage(FcmMessage fcmMessage) {
        markNotificationRead();
        getFcmMessageLiveData().setValue(fcmMessage);
    }

    /**
     * Asks the repository to choose a node for the message from the given list. Errors from that
     * stream are dropped silently.
     */
    public void handleNodesForFcm(List<Node> nodes, FcmMessage fcmMessage) {
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        Intrinsics.checkNotNullParameter(fcmMessage, "fcmMessage");
        Disposable disposable = this.presentationRepository.fetchNodesForFcm(nodes, fcmMessage).subscribe(new Consumer<Node>() {
            @Override
            public final void accept(Node node) {
                // postValue works from any thread, and this stream applies no observeOn.
                MainViewViewModelImpl.this.getNodes().postValue(node);
                // A null node is still posted but is not tracked.
                if (node != null) {
                    MainViewViewModelImpl.this.metrixEventHelper.trackCode(node.getId());
                }
            }
        }, EmptyErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "presentationRepository.o\u2026t.id) }\n                }");
        addDisposable(disposable);
    }

    public void onNodeClicked(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        // Only GO_TO_NODE_LIST clicks are tracked; other actions do nothing here.
        if (Intrinsics.areEqual(node.getNodeAction(), "GO_TO_NODE_LIST")) {
            this.metrixEventHelper.trackEventId(node.getId());
        }
    }

    public void callPhone(String tel) {
        Intrinsics.checkNotNullParameter(tel, "tel");
        this.callHelper.dial(tel);
    }

    public void dialNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // Sends the number through the sender's USSD request method, whereas callPhone uses dial.
        UssdSender.DefaultImpls.sendUssdRequest(this.callHelper, number, null, null, 6, null);
    }

    public void trackIapNotification() {
        this.metrixEventHelper.trackSlug("iapnn");
    }

    @Override
    public SettingManager getSession() {
        // The injected SettingManager serves as the session throughout this class.
        return this.settingManager;
    }

    @Override
    public ErrorMessageHelper getSettings() {
        // The settings accessor returns the ErrorMessageHelper.
        return this.errorMessageHelper;
    }

    public final void loadEncryptedIdentifier() {
        String userNumber = getSession().getUserNumber();
        // Fetches the identifier only while the user number is blank (empty or whitespace only)
        // and stores it in the session. Errors and completion are ignored.
        if (StringsKt.isBlank(userNumber)) {
            Disposable disposable = this.verifyRepository.fetchEncryptedId().subscribe(new Consumer<EncryptedIdResponse>() {
                @Override
                public final void accept(EncryptedIdResponse encryptedIdResponse) {
                    MainViewViewModelImpl.this.getSession().setEncryptedIdentifier(encryptedIdResponse.getIdentifier());
                }
            }, EmptyErrorConsumer.INSTANCE, EmptyAction.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(disposable, "verifyRepository.getEncr\u2026ntifier(it.id) }, {}, {})");
            addDisposable(disposable);
        }
    }

    public final void loadNodeUrl(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        ActionData actionData = node.getActionData();
        // Nodes without action data are ignored. Otherwise the action URL is resolved and emitted
        // with its node as a Pair on the error-message LiveData, and failures go to onError.
        if (actionData != null) {
            Disposable disposable = this.presentationGetUrlAddress.fetchUrlAddress(actionData.getUrl()).subscribe(new Consumer<UrlResponse>() {
                        @Override
                        public final void accept(UrlResponse urlResponse) {
                            MainViewViewModelImpl.this.getErrorMessage().setValue(new Pair<>(node, urlResponse.getUrl()));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            Intrinsics.checkNotNullExpressionValue(th, "throwable");
                            MainViewViewModelImpl.this.onError(th);
                        }
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, "presentationGetUrlAddres\u2026  }\n                    )");
            addDisposable(disposable);
        }
    }
}
