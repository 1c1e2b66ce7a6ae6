package com.tortefen.android.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * EndlessScrollListener for a list that pages toward its top: the next page is requested when the
 * first visible item comes within LOAD_MORE_MIN_THRESHOLD of the start.
 */
abstract class ReverseEndlessScrollListener : RecyclerView.OnScrollListener() {

    companion object {
        private const val LOAD_MORE_MIN_THRESHOLD = 5
    }

    private var lastItemCount: Int = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0

        // As in EndlessScrollListener, a request stays pending until the item count changes.
        if (loading && lastItemCount != totalItemCount) {
            lastItemCount = totalItemCount
            loading = false
        }
        if (!loading && layoutManager.findFirstVisibleItemPosition() <= LOAD_MORE_MIN_THRESHOLD) {
            loading = true
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
