/*
 * Screen state for a hashtag feed, buildable from HashtagFeedArgs, with initialAsync starting
 * Uninitialized.
 */
package com.tortefen.android.feature.feed.hashtag

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class HashtagFeedState(
  val hashtag: String,
  val initialAsync: Async<Unit> = Uninitialized
) : MvRxState {
  constructor(args: HashtagFeedArgs) : this(hashtag = args.hashtag)
}
