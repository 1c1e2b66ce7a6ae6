package com.tortefen.android.feature.feed.hot

import com.tortefen.android.binding.HotFeedBinding
import com.tortefen.android.feature.shared.ThumbnailType
import com.airbnb.mvrx.Loading

class HotFeedTabSelectionHandler(
    val fragment: HotFeedFragment,
    val periodType: HotFeedPeriod,
    val key: String
) : (HotFeedState) -> Any {

    override fun invoke(state: HotFeedState): Any {
        // The scroll happens now only if the tapped period is already selected and the initial
        // fetch is not an Loading.
        if (periodType == state.periodType
            && state.initialFetchRequest !is Loading) {
            if (state.viewMode != ThumbnailType.BLOG) {
                fragment.viewModel.setViewMode(ThumbnailType.BLOG)

                // Scroll once the list has switched to the blog layout
                return (fragment.binding as HotFeedBinding).epoxyRecyclerView
                    .postDelayed(HotFeedDelayedScrollTask(this), 300)
            } else {
                fragment.scrollToModel(key)
            }

        } else {
            // Otherwise the key is stored as pendingScrollTag before the period changes.
            fragment.pendingScrollTag = key
            fragment.viewModel.setViewMode(ThumbnailType.BLOG)
            fragment.viewModel.setPeriod(periodType)
        }
        return Unit
    }
}
