/*
 * Holds the Mavericks screen state for a hashtag feed: the hashtag, the async results of fetching
 * its keyword and of a follow request, and the follow flag. The secondary constructor fills only
 * the hashtag from the parcelable Arguments.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import com.tortefen.network.model.feed.hashtag.HashtagKeyword
import kotlinx.android.parcel.Parcelize

data class HashtagFeedState(
    val hashtag: String? = null,
    val fetchHashtagKeyword: Async<HashtagKeyword> = Uninitialized,
    val fetchFollowingRequest: Async<Boolean> = Uninitialized,
    val isFollowing: Boolean? = null,
) : MavericksState {

    constructor(args: Arguments) : this(
        hashtag = args.hashtag,
    )

    @Parcelize
    data class Arguments(val hashtag: String? = null) : Parcelable
}
