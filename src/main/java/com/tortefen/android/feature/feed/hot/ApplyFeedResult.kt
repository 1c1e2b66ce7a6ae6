/*
 * Applies an initial fetch result whenever it carries a value, whatever its Async type. It
 * replaces all feed content, including topBanners, and resets the banner index to 0. Unlike
 * ApplyFeedFetchState, it leaves loadMoreFetchRequest as it was.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async

object ApplyFeedResult : (HotFeedState, Async<HotFeedState.InitialFetchData>) -> HotFeedState {
    override fun invoke(state: HotFeedState, result: Async<HotFeedState.InitialFetchData>): HotFeedState {
        val data = result.invoke()

        return if (data != null) {
            state.copy(
                initialFetchRequest = result,
                featuredContentList = data.featuredContentList,
                featuredLiveContents = data.featuredLiveContents,
                slots = data.slots,
                visibleIndexForFeedComponents = data.visibleIndexForFeedComponents,
                feedComponents = data.feedComponents,
                paging = data.paging,
                topBanners = data.topBanners,
                currentBannerIndex = 0,
                banners = data.banners,
                periodType = data.periodType
            )
        } else {
            // With no value, the existing feed stays and only the request status is stored.
            state.copy(initialFetchRequest = result)
        }
    }
}
