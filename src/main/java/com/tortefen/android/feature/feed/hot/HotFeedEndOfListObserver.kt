package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Success
import com.tortefen.android.analytics2.SeeHotFeedLastStyleEvent

class HotFeedEndOfListObserver(
    private val listener: HotFeedPagingListener
) : (HotFeedState) -> Unit {

    /**
     * Sends the last-style event only when loadMoreFetchRequest is a Success and paging has no next
     * page.
     */
    override fun invoke(state: HotFeedState) {
        if (state.loadMoreFetchRequest is Success
            && state.paging?.next == null) {
            with(listener.factory.fragment) {
                eventTracker.track(SeeHotFeedLastStyleEvent)
            }
        }
    }
}
