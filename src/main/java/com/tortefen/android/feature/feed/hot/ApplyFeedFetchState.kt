/*
 * Applies the initial feed fetch result to the state. Only a Success with a non-null value
 * replaces the feed content, resets the banner index to 0 and sets loadMoreFetchRequest back to
 * Uninitialized so paging starts over. Any other result, or a Success whose value is null, only
 * records initialFetchRequest, and topBanners is never touched here.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized

object ApplyFeedFetchState : (HotFeedState, Async<HotFeedState.InitialFetchData>) -> HotFeedState {
    override fun invoke(state: HotFeedState, result: Async<HotFeedState.InitialFetchData>): HotFeedState {
        return when (result) {
            is Success -> {
                // let returns null when the success value is null, which falls through to the
                // elvis fallback that records only the request.
                result()?.let {
                    state.copy(
                        initialFetchRequest = result,
                        loadMoreFetchRequest = Uninitialized,
                        featuredContentList = it.featuredContentList,
                        featuredLiveContents = it.featuredLiveContents,
                        slots = it.slots,
                        visibleIndexForFeedComponents = it.visibleIndexForFeedComponents,
                        feedComponents = it.feedComponents,
                        paging = it.paging,
                        currentBannerIndex = 0,
                        banners = it.banners,
                        periodType = it.periodType
                    )
                }
            }

            else -> state.copy(initialFetchRequest = result)
        } ?: state.copy(initialFetchRequest = result)
    }
}
