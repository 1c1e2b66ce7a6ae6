package com.tortefen.android.widget.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    companion object {
        // Number of items from the end at which the next page is requested
        private const val LOAD_MORE_MIN_THRESHOLD = 5
    }

    private var lastItemCount: Int = 0
    private var loading = true
    private var lastVisiblePosition = 0

    /** How many pages have been asked for since the list started or was reset. */
    var currentPage: Int = 0
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Any other layout manager type throws ClassCastException here.
        val layoutManager: LinearLayoutManager =
            if (recyclerView.layoutManager is GridLayoutManager) recyclerView.layoutManager as GridLayoutManager else recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        lastVisiblePosition = lastVisibleItemPosition

        // loading starts true and clears only once the item count differs from the last one seen,
        // which is after a new page has arrived.
        if (loading && lastItemCount != totalItemCount) {
            lastItemCount = totalItemCount
            loading = false
        }
        // At or beyond the threshold, so a fling that skips it still loads. With 20 items it fires
        // once position 15 or a later one is the last visible item.
        if (lastVisibleItemPosition >= totalItemCount - LOAD_MORE_MIN_THRESHOLD) {
            if (!loading) {
                loading = true
                currentPage++
                onLoadMore()
            }
        }
    }

    abstract fun onLoadMore()

    /**
     * Lets the next load start even when the finished one added no items.
     */
    fun onLoadFinished() {
        loading = false
    }

    /**
     * Forgets the pages seen so far, for a list that loads again from its first page.
     */
    fun reset() {
        lastItemCount = 0
        loading = true
        currentPage = 0
    }

    /**
     * The last visible item position at the latest scroll.
     */
    fun currentPosition(): Int = lastVisiblePosition
}
