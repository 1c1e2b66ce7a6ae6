/*
 * Removes the component keyed by componentId only once the request succeeds, and any other request
 * state returns the state unchanged.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success

class RemoveComponentOnSuccess(private val componentId: Int) : (HotFeedState, Async<Unit>) -> HotFeedState {
    override fun invoke(state: HotFeedState, request: Async<Unit>): HotFeedState {
        return when (request) {
            is Success -> {
                // toSortedMap builds a new map, so removing from it leaves the previous state's
                // map intact, and a missing key changes nothing.
                state.copy(feedComponents = state.feedComponents?.toSortedMap()?.apply { remove(componentId) })
            }
            else -> state
        }
    }
}
