/*
 * Returns the initial fetch request's Async status from a HotFeedState.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async

object InitialFetchRequestProperty {
  fun get(state: HotFeedState): Async<*> {
    return state.initialFetchRequest
  }
}
