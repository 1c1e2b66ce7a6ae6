package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Loading
import com.tortefen.android.feature.shared.ThumbnailType

/**
 * Scrolls to [hashtag] in the given [period], switching the period and view mode first when needed.
 *
 * @property period the period to scroll in
 * @property hashtag the hashtag ID to scroll to
 */
internal class PendingScrollHandler(
  private val fragment: OldHotFeedFragment,
  private val period: HotFeedPeriod,
  private val hashtag: String
) : (HotFeedState) -> Any {
  /**
   * The result of the branch taken is returned as Any.
   */
  override fun invoke(state: HotFeedState): Any {
    return if (
      period != state.periodType ||
      state.initialFetchRequest is Loading
    ) {
      // The target is stored before the view mode and period change, so it is already set when
      // they do.
      fragment.pendingScrollTargetId = hashtag
      fragment.hotFeedViewModel.setViewMode(ThumbnailType.BLOG)
      fragment.hotFeedViewModel.setPeriod(period)
    } else {
      if (state.viewMode != ThumbnailType.BLOG) {
        fragment.hotFeedViewModel.setViewMode(ThumbnailType.BLOG)
        // The scroll runs 300 ms later, after the view mode was set, instead of right away.
        fragment.binding.epoxyRecyclerView.postDelayed(ScrollRunnable(), 300)
      } else {
        fragment.scrollToTopOfHashtagId(hashtag)
      }
    }
  }

  /** Scrolls to the top of [hashtag] after the view mode has been switched. */
  private inner class ScrollRunnable : Runnable {
    override fun run() {
      fragment.scrollToTopOfHashtagId(hashtag)
    }
  }
}
