/*
 * Watches a list's scroll position and asks for the next page through a callback when the user
 * nears the end.
 */
package com.pririnex.util.widget

import android.widget.AbsListView

class EndlessScrollListener constructor(private val visibleThreshold: Int = 5) : AbsListView.OnScrollListener {

    private var currentPage = 0
    private var loading = true
    private var previousTotalItemCount = 0
    private var startingPageIndex = 0
    private lateinit var onLoadMore: (Int, Int) -> Boolean

    /**
     * This constructor supplies the start page and the onLoadMore callback that onScroll calls.
     */
    constructor(visibleThreshold: Int = 0, startPage: Int = 0, onLoadMore: (Int, Int) -> Boolean) : this(
        visibleThreshold
    ) {

        this.startingPageIndex = startPage
        this.currentPage = startPage
        this.onLoadMore = onLoadMore
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // A shrinking item count means the list was cleared or replaced, so paging restarts from
        // the start page.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        // More items than last seen means the requested page arrived, so loading ends and the page
        // count advances.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
            currentPage++
        }

        // Example: first 10, visible 8, threshold 5, total 22 gives 23 >= 22, so page
        // currentPage+1 is requested. Whatever the callback returns becomes the loading flag, so
        // true blocks further requests until the count grows.
        if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount)
            loading = onLoadMore(currentPage + 1, totalItemCount)
    }

}
