/*
 * Drives the purchase history screen over locally stored retry purchases. loadNode publishes a
 * node's texts, then subscribes to the stored purchase list and passes each emission to
 * handleGetPurchases, which sorts it and sets the empty, content, list and refresh-done events.
 * Removal takes two calls: requestRemove records pendingAction and selectedPurchase and posts a
 * prompt on the errorMessage event, then confirmRemove reads that state to delete. retryPurchase
 * looks up the purchase's node and emits the detail and node as a pair. Every subscription is
 * handed to addDisposable, and ViewModelFactory builds instances from the four dependencies.
 */
package ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.payment.model.DetailResponse;
import app.payment.model.EmptyDataFactory;
import app.payment.model.Node;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.Observable;

public final class PurchaseHistoryViewModelImpl extends PurchaseHistoryViewModel {
    @org.jetbrains.annotations.NotNull()
    private PendingAction pendingAction = PendingAction.REFRESH_PAGE;
    @org.jetbrains.annotations.NotNull()
    private Node currentNode;
    @org.jetbrains.annotations.NotNull()
    private final ErrorMessageHelper errorMessageHelper;
    @org.jetbrains.annotations.NotNull()
    private final RetryPurchaseService localRetryPurchase;
    @org.jetbrains.annotations.NotNull()
    private final NodeService localPresentationService;
    /**
     * Stays null until requestRemove or retryPurchase runs; confirmRemove then deletes id 0L and
     * publishes a null removed id.
     */
    @org.jetbrains.annotations.Nullable()
    private RetryPurchaseEntity selectedPurchase;
    
    public PurchaseHistoryViewModelImpl(@org.jetbrains.annotations.NotNull()
    SettingManager settingManager, @org.jetbrains.annotations.NotNull()
    ErrorMessageHelper errorMessageHelper, @org.jetbrains.annotations.NotNull()
    RetryPurchaseService localRetryPurchase, @org.jetbrains.annotations.NotNull()
    NodeService localPresentationService) {
        super(settingManager);
        this.errorMessageHelper = errorMessageHelper;
        this.localRetryPurchase = localRetryPurchase;
        this.localPresentationService = localPresentationService;
        currentNode = EmptyDataFactory.createEmpty();
    }
    
    /**
     * Sorts the given list in place, so the caller's list is reordered: timestamps 100, 300, 200
     * become 300, 200, 100. An empty list only sets emptyState to TRUE and leaves the purchases
     * event at its previous value. refreshDone is set in both branches.
     */
    private void handleGetPurchases(List<RetryPurchaseEntity> purchases) {
        hideProgress();
        if (!purchases.isEmpty()) {
            Collections.sort(purchases, PurchaseTimeComparator.INSTANCE);
            getEmptyState().setValue(Boolean.FALSE);
            getContentUpdated().setValue(new Object());
            getPurchases().setValue(purchases);
        } else {
            getEmptyState().setValue(Boolean.TRUE);
        }
        getRefreshDone().setValue(new Object());
    }
    
    public void loadNode(@org.jetbrains.annotations.NotNull()
    Node node) {
        currentNode = node;
        pendingAction = PendingAction.REFRESH_PAGE;
        getNodeTitle().setValue(node.getPageTitle());
        getNodeSubtitle().setValue(node.getPageTitleBarColor());
        getNodeDescription().setValue(node.getDescription());
        getHeaderText().setValue(node.getPageTitleTextColor());
        refresh();
        Observable<List<RetryPurchaseEntity>> allPurchases = localRetryPurchase.getAll();
        // Each emission of the stored list goes to handleGetPurchases, and a stream error goes to
        // onError.
        Disposable disposable = allPurchases.subscribe(
                new ConsumerAdapter<List<RetryPurchaseEntity>>(purchaseList -> {
                    handleGetPurchases(purchaseList);
                    return Unit.INSTANCE;
                }),
                new ConsumerAdapter<Throwable>(error -> {
                    onError(error);
                    return Unit.INSTANCE;
                }));
        addDisposable(disposable);
    }
    
    public void requestRemove(@org.jetbrains.annotations.NotNull()
    RetryPurchaseEntity retryPurchaseEntity) {
        // Only stages the removal; nothing is deleted until confirmRemove runs. The prompt text
        // from getSettings is published on the errorMessage event.
        pendingAction = PendingAction.REMOVE_ONE;
        selectedPurchase = retryPurchaseEntity;
        refresh();
        getErrorMessage().setValue(getSettings().removeRetryItemMessage());
    }
    
    public void confirmRemove() {
        // pendingAction is not reset afterwards, so calling confirmRemove again repeats the same
        // delete.
        PendingAction action = pendingAction;
        if (action == PendingAction.REMOVE_ONE) {
            RetryPurchaseEntity selected = selectedPurchase;
            localRetryPurchase.deleteById(selected != null ? selected.getRetryPurchaseId() : 0L);
            hideProgress();
            RetryPurchaseEntity removed = selectedPurchase;
            // Publishes the id that was just deleted, read from the same selectedPurchase.
            getRemovedId().setValue(removed != null ? Long.valueOf(removed.getRetryPurchaseId()) : null);
        } else if (action == PendingAction.REMOVE_ALL) {
            localRetryPurchase.deleteAll();
            hideProgress();
            // Deleting everything publishes contentUpdated instead of a removed id.
            getContentUpdated().setValue(new Object());
        }
    }
    
    public void retryPurchase(@org.jetbrains.annotations.NotNull()
    RetryPurchaseEntity retryPurchaseEntity) {
        // RETRY_PURCHASE is ignored by confirmRemove, so a later confirm after a retry deletes
        // nothing.
        pendingAction = PendingAction.RETRY_PURCHASE;
        selectedPurchase = retryPurchaseEntity;
        // Copies the entity id onto its own detail before that detail is emitted, paired with the
        // node, on getNodeEventWithTarget.
        if (retryPurchaseEntity != null) {
            DetailResponse detail = retryPurchaseEntity.getPurchaseDetail();
            if (detail != null) {
                RetryPurchaseEntity selected = selectedPurchase;
                detail.setRepeatPurchaseId(selected != null ? selected.getRetryPurchaseId() : 0L);
            }
        }
        // Errors from this node lookup go to handleNetworkError, not onError.
        Observable<Node> presentation = localPresentationService.getNodeById(retryPurchaseEntity.getPurchaseDetail().getNodeId());
        Consumer<Node> onPresentation = new Consumer<Node>() {
            @Override
            public final void accept(Node node) {
                // Each node the lookup emits posts a new pair of the purchase detail and that
                // node.
                getNodeEventWithTarget().setValue(new Pair<>(retryPurchaseEntity.getPurchaseDetail(), node));
            }
        };
        Disposable disposable = presentation.subscribe(onPresentation,
                new ConsumerAdapter<Throwable>(error -> {
                    handleNetworkError(error);
                    return Unit.INSTANCE;
                }));
        addDisposable(disposable);
    }
    
    @java.lang.Override()
    public void initialize() {
        // Reloads whichever node loadNode last received, or the empty node set in the constructor.
        loadNode(currentNode);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ErrorMessageHelper getSettings() {
        return errorMessageHelper;
    }
    
    /**
     * Passes the same four dependencies to every view model it creates.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        @org.jetbrains.annotations.NotNull()
        private final SettingManager settingManager;
        @org.jetbrains.annotations.NotNull()
        private final ErrorMessageHelper errorMessageHelper;
        @org.jetbrains.annotations.NotNull()
        private final RetryPurchaseService localRetryPurchase;
        @org.jetbrains.annotations.NotNull()
        private final NodeService localPresentationService;
        
        public ViewModelFactory(@org.jetbrains.annotations.NotNull()
        SettingManager settingManager, @org.jetbrains.annotations.NotNull()
        ErrorMessageHelper errorMessageHelper, @org.jetbrains.annotations.NotNull()
        RetryPurchaseService localRetryPurchase, @org.jetbrains.annotations.NotNull()
        NodeService localPresentationService) {
            super();
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.localRetryPurchase = localRetryPurchase;
            this.localPresentationService = localPresentationService;
        }
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public <T extends ViewModel> T create(@org.jetbrains.annotations.NotNull()
        Class<T> modelClass) {
            // modelClass is not checked; every call builds a new PurchaseHistoryViewModelImpl and
            // casts it to T.
            return (T) new PurchaseHistoryViewModelImpl(settingManager, errorMessageHelper, localRetryPurchase,
                    localPresentationService);
        }
    }
    
    /** What {@link #confirmRemove()} acts on. */
    public enum PendingAction {
        REFRESH_PAGE,
        REMOVE_ONE,
        REMOVE_ALL,
        RETRY_PURCHASE
    }
}
