/*
 * Sets isReadyForCollectGuideTooltipVisible to the given flag and copies every other field
 * unchanged.
 */
package com.tortefen.android.feature.feed.hot

class SetFlagState(private val flag: Boolean) : (HotFeedState) -> HotFeedState {
    override fun invoke(state: HotFeedState): HotFeedState =
        state.copy(isReadyForCollectGuideTooltipVisible = flag)
}
