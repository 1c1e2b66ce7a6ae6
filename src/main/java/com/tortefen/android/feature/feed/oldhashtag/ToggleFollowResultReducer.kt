/*
 * Applies an optimistic follow toggle against the state captured before the request. On Loading it
 * sets isFollowing to the opposite value and on Fail it restores the captured value.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading

internal class ToggleFollowResultReducer(
    private val state: HashtagFeedState
) : (HashtagFeedState, Async<Unit>) -> HashtagFeedState {
    override fun invoke(hashtagFeedState: HashtagFeedState, request: Async<Unit>): HashtagFeedState {
        var newState: HashtagFeedState = hashtagFeedState

        // Reads the captured state rather than hashtagFeedState: a captured true gives false on
        // Loading and true again on Fail, while Success keeps the flipped value.
        if (request is Loading) newState = hashtagFeedState.copy(isFollowing = !state.isFollowing!!)
        else if (request is Fail) newState = hashtagFeedState.copy(isFollowing = state.isFollowing)

        return newState
    }
}
