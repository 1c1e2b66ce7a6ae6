package com.tortefen.android.feature.feed.hot

import com.tortefen.android.feature.shared.ThumbnailType

/**
 * The view mode chosen in the header becomes the hot feed's; the cards are rebuilt in it.
 */
internal class ViewModeChangedListener(
    private val builder: HotFeedModelsBuilder
) : (ThumbnailType) -> Unit {
    override fun invoke(viewMode: ThumbnailType) {
        builder.fragment.viewModel.setViewMode(viewMode)
    }
}
