/*
 * Endless-scroll listener that asks the view model for the next page and tracks the sort type. It
 * then checks the current state for the end of the list.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.withState
import com.tortefen.android.widget.recyclerview.EndlessScrollListener

class HotFeedPagingListener(
    val factory: HotFeedPagingListenerFactory
) : EndlessScrollListener() {

    /**
     * The state check runs right after loadMore is requested, so it sees whatever state exists at
     * that moment.
     */
    override fun onLoadMore() {
        with(factory.fragment) {
            viewModel.loadMore()

            trackFeedSortType()
            withState(viewModel, HotFeedEndOfListObserver(this@HotFeedPagingListener))
        }
    }
}
