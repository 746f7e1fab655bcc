/*
 * Watches a RecyclerView's scrolling and asks the subclass to load more items at either end of the
 * list. Each scroll event reads the first and last visible positions from the layout manager given
 * to the constructor. It fires onLoadMoreAtTop or onLoadMoreAtBottom when the relevant position is
 * within visibleThreshold of that end. One loading flag per side stops repeat requests. A flag is
 * cleared only when the item count grows past previousTotalItemCount, through its setter, or by
 * resetState.
 */
package org.lanraro.bellchatsdk.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class TwoSidedEndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Distance in items from an end at which a load starts; the grid constructors multiply it by
     * the span count, e.g. 5 × 3 spans = 15.
     */
    private int visibleThreshold = 5;
    /**
     * Item count recorded when a load last finished; growth past it is what marks a pending load
     * as done.
     */
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so no top load fires until the item count first grows, such as when the initial
     * data arrives.
     */
    private boolean loadingOnTop = true;
    private boolean loadingOnBottom = false;
    private int startingPageIndex = 0;
    private RecyclerView.LayoutManager mLayoutManager;

    public TwoSidedEndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold *= layoutManager.getSpanCount();
    }

    public TwoSidedEndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public TwoSidedEndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold *= layoutManager.getSpanCount();
    }

    public abstract void onLoadMoreAtTop(RecyclerView view);

    public abstract void onLoadMoreAtBottom(RecyclerView view);

    public boolean isLoadingOnTop() {
        return loadingOnTop;
    }

    public void setLoadingOnTop(boolean loadingOnTop) {
        this.loadingOnTop = loadingOnTop;
    }

    public boolean isLoadingOnBottom() {
        return loadingOnBottom;
    }

    public void setLoadingOnBottom(boolean loadingOnBottom) {
        this.loadingOnBottom = loadingOnBottom;
    }

    /**
     * Returns the largest position in the array; an empty array gives Integer.MIN_VALUE.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = Integer.MIN_VALUE;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    /**
     * Returns the smallest position in the array; an empty array gives Integer.MAX_VALUE.
     */
    public int getFirstVisibleItem(int[] lastVisibleItemPositions) {
        int minSize = Integer.MAX_VALUE;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (lastVisibleItemPositions[i] < minSize) {
                minSize = lastVisibleItemPositions[i];
            }
        }
        return minSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        int firstVisibleItemPosition = 0;
        if ((mLayoutManager instanceof StaggeredGridLayoutManager)) {
            // The array holds one position per span, and the first visible position is taken as
            // the smallest of these last-visible positions.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
            firstVisibleItemPosition = getFirstVisibleItem(lastVisibleItemPositions);
        } else if ((mLayoutManager instanceof GridLayoutManager)) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            firstVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        } else if ((mLayoutManager instanceof LinearLayoutManager)) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            firstVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        }

        // Example: a list cut from 40 to 10 items lowers the baseline to 10, so later growth from
        // 10 is detected.
        if (totalItemCount < previousTotalItemCount) {
//list shrank or was cleared
            this.previousTotalItemCount = totalItemCount;
            // An empty list blocks both directions until items arrive and the count grows.
            if (totalItemCount == 0) {
                this.setLoadingOnTop(true);
                this.setLoadingOnBottom(true);
            }
        }
        // Computed once, so a single growth clears both pending flags together.
        boolean grew = totalItemCount > previousTotalItemCount;
//on top
        if (isLoadingOnTop() && grew) {
            setLoadingOnTop(false);
            previousTotalItemCount = totalItemCount;
        }
//on bottom
        if (isLoadingOnBottom() && grew) {
            setLoadingOnBottom(false);
            previousTotalItemCount = totalItemCount;
        }
//up
        if (dy <= 0) {
            // Fires when the last visible position nears the end of the adapter: with 40 items and
            // a threshold of 5, a last position of 36 gives 41 > 40.
            if (!isLoadingOnTop() && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
                onLoadMoreAtTop(view);
                // Set right after the callback, so later scroll events skip this side until the
                // count grows or the caller clears the flag; a load that adds no items keeps this
                // side blocked.
                setLoadingOnTop(true);
            }
        }
//down
        else {
            // Fires when the first visible position nears position 0, e.g. position 3 with a
            // threshold of 5.
            if (!isLoadingOnBottom() && (firstVisibleItemPosition < visibleThreshold)) {
                onLoadMoreAtBottom(view);
                setLoadingOnBottom(true);
            }
        }
    }

    /**
     * Returns the count and both flags to their starting values, for use when the list is
     * replaced.
     */
    public void resetState() {
        this.previousTotalItemCount = 0;
        setLoadingOnBottom(false);
        setLoadingOnTop(true);
    }
}
