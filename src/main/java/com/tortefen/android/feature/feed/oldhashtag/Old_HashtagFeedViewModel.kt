/*
 * Drives a hashtag feed screen. It resolves a hashtag from a feed id, loads whether that hashtag
 * is followed, and toggles the follow status. Each action reads HashtagFeedState through
 * withState, returns early when a request is Loading or a needed field is null, and hands the
 * async result to a reducer that writes it back. Follow loading and toggling do nothing until
 * getHashtagFromFeedId has stored a hashtag.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.airbnb.mvrx.Loading
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.HashtagRepository

class Old_HashtagFeedViewModel(
    initialState: HashtagFeedState,
    private val getHashtagFollowing: HashtagFollowChecker,
    private val followHashtag: HashtagViewLogger,
    private val unfollowHashtag: HashtagUnfollowUseCase,
    private val hashtagFeedRepository: HashtagRepository
) : MvRxViewModel<HashtagFeedState>(initialState) {
    /**
     * Fetch follow status and set the state
     */
    fun loadFollowingStatus() {
        withState { hashtagFeedTrendState ->
            if (hashtagFeedTrendState.fetchFollowingRequest !is Loading
                && hashtagFeedTrendState.hashtag != null
            ) {
                execute(getHashtagFollowing.getFollowingStatus(hashtagFeedTrendState.hashtag!!),
                    SetFollowingResultReducer
                )
            }
        }
    }

    /**
     * Fetch hashtag keyword from feed id and execute requests
     */
    fun getHashtagFromFeedId(feedId: String) {
        withState { state ->
            if (!state.fetchHashtagKeyword.shouldLoad) return@withState

            // shouldLoad lets this run only while the keyword request is Uninitialized or Fail, so
            // a finished or in-flight request is not repeated.
            suspend { hashtagFeedRepository.getHashtagKeyword(feedId) }.execute(reducer = SetHashtagResultReducer)
        }
    }

    fun toggleFollow() {
        withState { state ->
            if (state.fetchFollowingRequest !is Loading
                && state.hashtag != null
                && state.isFollowing != null
            ) {
                // True calls unfollowHashtag and false calls logHashtagView; both give the reducer
                // this pre-toggle state so it can flip isFollowing and later restore it.
                if (state.isFollowing!!) {
                    execute(unfollowHashtag.unfollowHashtag(state.hashtag!!), ToggleFollowResultReducer(state))
                } else {
                    execute(followHashtag.logHashtagView(state.hashtag!!), ToggleFollowResultReducer(state))
                }
            }
        }
    }

    companion object : MvRxViewModelFactory<Old_HashtagFeedViewModel, HashtagFeedState>(Old_HashtagFeedViewModel::class)
}
