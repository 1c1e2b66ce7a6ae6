/*
 * Advances currentBannerIndex by one and wraps it back to 0 after the last banner.
 */
package com.tortefen.android.feature.feed.hot

object AdvanceBannerIndex : (HotFeedState) -> HotFeedState {
    override fun invoke(state: HotFeedState): HotFeedState {
        val nextIndex = state.currentBannerIndex + 1
        val resetIndex = state.banners?.size ?: 0
        // With 3 banners, index 2 wraps to 0, and with null banners any non-negative index becomes
        // 0.
        return state.copy(currentBannerIndex = if (nextIndex >= resetIndex) 0 else nextIndex)
    }
}
