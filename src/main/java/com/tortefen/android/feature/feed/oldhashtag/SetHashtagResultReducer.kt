/*
 * Every emission overwrites fetchHashtagKeyword, so the view model's shouldLoad check sees the
 * latest status. Only Success replaces hashtag, taken from the response's data, so Loading or Fail
 * leave any earlier hashtag in place.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.tortefen.network.model.feed.hashtag.HashtagKeyword

/**
 * Set the hashtag keyword request and, on success, its hashtag into state
 */
internal object SetHashtagResultReducer : (HashtagFeedState, Async<HashtagKeyword>) -> HashtagFeedState {
    override fun invoke(hashtagFeedState: HashtagFeedState, response: Async<HashtagKeyword>): HashtagFeedState {
        return when (response) {
            is Success -> hashtagFeedState.copy(hashtag = response().data.hashtag, fetchHashtagKeyword = response)
            else -> hashtagFeedState.copy(fetchHashtagKeyword = response)
        }
    }
}
