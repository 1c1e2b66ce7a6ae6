/*
 * When the endless scroll listener fires, requests the next hot feed page, logs the view mode,
 * then checks the state to report the feed's end.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.withState
import com.tortefen.android.widget.recyclerview.EndlessScrollListener

class LoadMoreListener(val provider: PagingListenerProvider) : EndlessScrollListener() {

  override fun onLoadMore() {
    provider.fragment.hotFeedViewModel.loadMore()
    provider.fragment.trackViewModeChanged()
    withState(provider.fragment.hotFeedViewModel, PagingStateCallback(this))
  }
}
