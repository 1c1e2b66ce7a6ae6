/*
 * Returns the current top banner position stored in a HotFeedState.
 */
package com.tortefen.android.feature.feed.hot

object CurrentTopBannerPositionProperty {
  fun get(state: HotFeedState): Int {
    return state.currentTopBannerPosition
  }
}
