/*
 * Creates a new LoadMoreListener on each call, and that listener reaches the fragment through this
 * provider.
 */
package com.tortefen.android.feature.feed.hot

class PagingListenerProvider(val fragment: OldHotFeedFragment) : () -> LoadMoreListener {
  override fun invoke(): LoadMoreListener = LoadMoreListener(this)
}
