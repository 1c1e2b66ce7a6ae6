/*
 * Updates the feed optimistically around a like request. It rewrites the entry at index from the
 * component captured at construction rather than the one currently in the map, and it records
 * every result in likeRequest.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle

/**
 * Flips the like state while the request is loading and puts the original component back when it fails.
 */
class ToggleLikeResult(private val component: HotFeedComponent, private val index: Int) : (HotFeedState, Async<Unit>) -> HotFeedState {
    override fun invoke(state: HotFeedState, result: Async<Unit>): HotFeedState {
        val updated =
            when (result) {
                is Loading -> {
                    // The captured component must be a BaseStyle, because the cast throws for any
                    // other type.
                    val style = (component as BaseStyle).let {
                        val isLiked = !it.isLiked

                        it.copy(
                            isLiked = isLiked,
                            likeCount = when (isLiked) {
                                // Liking at 4 gives 5, and unliking at 0 stays at 0 instead of
                                // going to -1.
                                true -> it.likeCount + 1
                                else -> (it.likeCount - 1).coerceAtLeast(0)
                            }
                        )
                    }

                    // The sorted copy keeps the previous state's map unchanged, and a null
                    // feedComponents stays null.
                    state.feedComponents?.toSortedMap()?.apply { put(index, style) }
                }

                is Fail -> {
                    state.feedComponents?.toSortedMap()?.apply { put(index, component) }
                }

                else -> state.feedComponents
            }

        // Success and Uninitialized keep whatever components are current, so an optimistic change
        // made while loading stays in place.
        return state.copy(likeRequest = result, feedComponents = updated)
    }
}
