/*
 * Stores the given index as currentTopBannerPosition, not currentBannerIndex, with no range check.
 */
package com.tortefen.android.feature.feed.hot

class SetBannerIndex(private val index: Int) : (HotFeedState) -> HotFeedState {
    override fun invoke(state: HotFeedState): HotFeedState {
        return state.copy(currentTopBannerPosition = index)
    }
}
