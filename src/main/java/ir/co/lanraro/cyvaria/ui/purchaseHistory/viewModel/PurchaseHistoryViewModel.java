/*
 * Holds the observable state a purchase history screen reads: ten SingleLiveEvent holders for
 * refresh completion, content changes, a removed id, error text, empty state, node texts, the
 * purchase list and header text, plus the SettingManager returned by getSession. All events are
 * created once in the constructor, and each getter returns that same instance. Observers attached
 * once therefore see every later value that PurchaseHistoryViewModelImpl sets into them.
 */
package ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel;

import app.charge.core.SettingManager;

import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;
import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

public abstract class PurchaseHistoryViewModel extends NodeNavigatorViewViewModel {
    /**
     * Carries Object because only the fact of a new value matters; the subclass sets a fresh new
     * Object() each time.
     */
    private final SingleLiveEvent<Object> refreshDone;
    private final SingleLiveEvent<Object> contentUpdated;
    /**
     * Id of the last deleted retry purchase; the subclass may set null here when no purchase was
     * selected.
     */
    private final SingleLiveEvent<Long> removedId;
    private final SingleLiveEvent<String> errorMessage;
    /**
     * TRUE when the loaded purchase list is empty, FALSE when it has entries.
     */
    private final SingleLiveEvent<Boolean> emptyState;
    private final SingleLiveEvent<String> nodeTitle;
    /**
     * Receives the list only when it is non-empty, already sorted newest first.
     */
    private final SingleLiveEvent<List<RetryPurchaseEntity>> purchases;
    private final SingleLiveEvent<String> headerText;
    private final SingleLiveEvent<String> nodeSubtitle;
    private final SingleLiveEvent<String> nodeDescription;
    @org.jetbrains.annotations.NotNull()
    private final SettingManager settingManager;
    
    public PurchaseHistoryViewModel(@org.jetbrains.annotations.NotNull()
    SettingManager settingManager) {
        super();
        this.settingManager = settingManager;
        purchases = new SingleLiveEvent<>();
        contentUpdated = new SingleLiveEvent<>();
        headerText = new SingleLiveEvent<>();
        nodeTitle = new SingleLiveEvent<>();
        nodeSubtitle = new SingleLiveEvent<>();
        nodeDescription = new SingleLiveEvent<>();
        removedId = new SingleLiveEvent<>();
        emptyState = new SingleLiveEvent<>();
        errorMessage = new SingleLiveEvent<>();
        refreshDone = new SingleLiveEvent<>();
    }
    
    /**
     * Returns the manager passed to the constructor, never a new one.
     */
    @Override()
    @org.jetbrains.annotations.NotNull()
    public SettingManager getSession() {
        return settingManager;
    }
    
    public final SingleLiveEvent<Object> getRefreshDone() {
        return refreshDone;
    }
    
    public final SingleLiveEvent<Object> getContentUpdated() {
        return contentUpdated;
    }
    
    public final SingleLiveEvent<Long> getRemovedId() {
        return removedId;
    }
    
    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
    
    public final SingleLiveEvent<Boolean> getEmptyState() {
        return emptyState;
    }
    
    public final SingleLiveEvent<String> getNodeTitle() {
        return nodeTitle;
    }
    
    public final SingleLiveEvent<List<RetryPurchaseEntity>> getPurchases() {
        return purchases;
    }
    
    public final SingleLiveEvent<String> getHeaderText() {
        return headerText;
    }
    
    public final SingleLiveEvent<String> getNodeSubtitle() {
        return nodeSubtitle;
    }
    
    public final SingleLiveEvent<String> getNodeDescription() {
        return nodeDescription;
    }
}
