/*
 * Stores the follow-status request in state on every emission. isFollowing is updated only when
 * the Async holds a value, so while loading without a value or on failure it keeps its previous
 * value.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.airbnb.mvrx.Async

internal object SetFollowingResultReducer : (HashtagFeedState, Async<Boolean>) -> HashtagFeedState {
    override fun invoke(hashtagFeedState: HashtagFeedState, fetchRequest: Async<Boolean>): HashtagFeedState {
        val isFollowing = fetchRequest()

        if (isFollowing != null) {
            return hashtagFeedState.copy(
                fetchFollowingRequest = fetchRequest,
                isFollowing = isFollowing
            )
        }

        return hashtagFeedState.copy(fetchFollowingRequest = fetchRequest)
    }
}
