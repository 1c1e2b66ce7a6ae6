/*
 * Folds a load-more result into the feed state. The request status is always stored, and only when
 * the result carries a value are the visible index, the components and the paging replaced.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async

object ApplyBannerResult : (HotFeedState, Async<HotFeedState.LoadMoreFetchData>) -> HotFeedState {
    override fun invoke(state: HotFeedState, result: Async<HotFeedState.LoadMoreFetchData>): HotFeedState {
        val data = result.invoke()

        return if (data != null) {
            state.copy(
                loadMoreFetchRequest = result,
                visibleIndexForFeedComponents = data.visibleIndexForFeedComponents,
                feedComponents = data.feedComponents,
                paging = data.paging
            )
        } else {
            // With no value, only the request status changes, so the components already loaded
            // stay as they are.
            state.copy(loadMoreFetchRequest = result)
        }
    }
}
