/*
 * Opens the collection detail screen for a tapped featured collection in the hot feed and reports
 * the click together with the card's position.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeaturedContents
import com.tortefen.android.feature.collection.CollectionDetailViewActivity
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.CollectionContent

class CollectionClickListener(
    private val content: BaseContent,
    private val position: Int,
    private val fragment: OldHotFeedFragment,
    private val context: Context,
    private val items: List<Any?>
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws for any content that is not a CollectionContent; a null id skips both
        // the navigation and the event.
        val collectionId = (content as CollectionContent).id
        if (collectionId != null) {
            // the third parameter keeps its default value
            CollectionDetailViewActivity.start(
                fragment.requireActivity(),
                collectionId,
                referrer = SourceScreen.requestCodeOf(SourceScreen.CollectionDetailView),
                screenName = ScreenType.HOT_FEED.screenName
            )
            // requireActivity above throws when the fragment is detached, so the click is tracked
            // only after the navigation call has gone through.
            fragment.eventTracker.track(ClickFeaturedContents("Collection", collectionId, position))

        }
    }
}
