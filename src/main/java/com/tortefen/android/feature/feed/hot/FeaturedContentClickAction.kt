package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.network.model.feed.hot.featured.FeaturedContent

/**
 * [FeaturedContentClickAction]
 * - selects the featured content in the hot feed view model
 */
class FeaturedContentClickAction(
    private val content: FeaturedContent,
    private val fragment: OldHotFeedFragment,
    private val context: Context,
    private val items: List<Any>
) : () -> Unit {

    override fun invoke() {
        // A null content id leaves the selection unchanged; otherwise that id is selected.
        content.id?.let { fragment.hotFeedViewModel.openFeaturedContent(it) }
    }
}
