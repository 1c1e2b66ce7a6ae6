package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Success
import com.tortefen.android.analytics2.SeeHotFeedLastStyleEvent

class PagingStateCallback(private val loadMoreListener: LoadMoreListener) : (HotFeedState) -> Unit {

  /**
   * A null paging also counts as having no next page.
   */
  override fun invoke(state: HotFeedState) {
    // Reports reaching the end once the last page has been loaded
    if (state.loadMoreFetchRequest is Success && state.paging?.next == null) {
      loadMoreListener.provider.fragment.eventTracker.track(SeeHotFeedLastStyleEvent)
    }
  }
}
