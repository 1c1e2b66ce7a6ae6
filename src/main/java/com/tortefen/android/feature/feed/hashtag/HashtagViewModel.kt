/*
 * View model over HashtagFeedState with no logic of its own; its companion object extends
 * MvRxViewModelFactory for this class.
 */
package com.tortefen.android.feature.feed.hashtag

import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class HashtagViewModel(initialState: HashtagFeedState) :
  MvRxViewModel<HashtagFeedState>(initialState) {

  companion object : MvRxViewModelFactory<HashtagViewModel, HashtagFeedState>(HashtagViewModel::class)
}
