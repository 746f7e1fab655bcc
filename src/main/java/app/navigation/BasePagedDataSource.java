package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Helper class for logic common to all paged data sources.
 */

public abstract class BasePagedDataSource<T> extends androidx.paging.PageKeyedDataSource<Integer, T> implements
        ViewStateHost {
    /**
     * Disposables collected here are disposed when release() delegates to the ViewStateHost
     * defaults.
     */
    private final List<Disposable> items = new ArrayList<>();
    /**
     * Page numbering starts at 1, and updatePage treats page 1 as the first page.
     */
    private int page = 1;
    private boolean enabled;
    private Runnable pendingLoad; // Load asked for while another was running, started once it finishes.

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Marks a load as running and returns true, or, while another runs, holds this one (the
     * latest asked for) and returns false.
     */
    protected final synchronized boolean startOrHold(Runnable load) {
        if (enabled) {
            pendingLoad = load;
            return false;
        }
        enabled = true;
        return true;
    }

    /**
     * Clears the running flag and starts the load held meanwhile, if any.
     */
    protected final void finishLoad() {
        Runnable next;
        synchronized (this) {
            enabled = false;
            next = pendingLoad;
            pendingLoad = null;
        }
        if (next != null) {
            next.run();
        }
    }

    @Override
    public List<Disposable> getDisposables() {
        return items;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        release();
    }

    public void release() {
        ViewStateHost.ViewStateHostDefaults.release(this);
    }

    public final int getPage() {
        return page;
    }

    /**
     * Loading is true only for nextPage 1 with totalCount 0. For example, nextPage 2, or any count
     * above 0, sets it false.
     */
    public final void updatePage(int start, int totalCount, int nextPage) {
        page = nextPage;
        // loading while the first page has no items yet
        getLoadingState().setValue(
                nextPage == 1 && totalCount == 0);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setPage(int i) {
        this.page = i;
    }
}
