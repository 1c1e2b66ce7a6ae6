/*
 * Switches the state's viewMode to the given thumbnail type and copies everything else in the
 * state unchanged.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.android.feature.shared.ThumbnailType

class SetPageState(private val type: ThumbnailType) : (HotFeedState) -> HotFeedState {
    override fun invoke(state: HotFeedState): HotFeedState {
        return state.copy(viewMode = type)
    }
}
