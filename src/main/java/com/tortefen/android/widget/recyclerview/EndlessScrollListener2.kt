package com.tortefen.android.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener2 : RecyclerView.OnScrollListener() {
    // Load more once the first visible position is at or before this index
    private val visibleThreshold = 5

    // The total number of items in the dataset after the last load
    private var previousItemCount: Int = 0
    // The index of the first visible item
    private var firstVisibleItem: Int = 0
    // The total number of items in the dataset
    private var totalItemCount: Int = 0
    // True if we are still waiting for the last set of data to load.
    private var isLoading = true

    abstract fun onLoadMore()

    private fun getFirstVisibleItemPosition(view: RecyclerView): Int {
        return when (val layoutManager = view.layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            else -> -1
        }
    }

    /**
     * Fires onLoadMore when the first visible position is 5 or less. Only LinearLayoutManager is
     * read, so other layouts never trigger a load.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        firstVisibleItem = getFirstVisibleItemPosition(recyclerView)
        totalItemCount = recyclerView.layoutManager?.itemCount ?: 0

        // The data set was replaced with fewer items: start counting again from the new size.
        if (totalItemCount < previousItemCount) {
            previousItemCount = totalItemCount
            isLoading = totalItemCount == 0
        }

        // item이 추가되어 totalItemCount가 커진 경우,
        if (isLoading && totalItemCount > previousItemCount) {
            // Loading ends only when the item count grows. Since isLoading starts true, nothing
            // loads before the first items arrive, and a load that adds no items blocks all later
            // calls.
            isLoading = false
            previousItemCount = totalItemCount
        }

        // dy != 0 skips scroll callbacks with no movement, such as those after a layout pass.
        if (!isLoading
            && firstVisibleItem != -1
            && dy != 0
            && firstVisibleItem <= visibleThreshold
        ) {
            // Close enough to the start of the list: request more items
            isLoading = true
            onLoadMore()
        }
    }
}
