/*
 * Returns the load-more fetch request's Async status from a HotFeedState.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async

object LoadMoreFetchRequestProperty {
  fun get(state: HotFeedState): Async<*> {
    return state.loadMoreFetchRequest
  }
}
