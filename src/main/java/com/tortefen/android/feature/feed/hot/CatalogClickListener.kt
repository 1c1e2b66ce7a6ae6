/*
 * Handles a tap on a catalog featured card in the hot feed. It opens the card's landing URL and
 * then logs a ClickFeaturedContents event, using the card index as the position. The content must
 * be a CatalogOverview, or the cast throws.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeaturedContents
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.hot.featured.CatalogOverview

/**
 * [CatalogClickListener]
 * - opens the catalog landing url and logs the featured content click
 */
class CatalogClickListener(
    private val content: BaseContent,
    private val index: Int,
    private val fragment: OldHotFeedFragment,
    private val context: Context?,
    private val items: List<Any>?
) : View.OnClickListener {

    override fun onClick(v: View) {
        (content as CatalogOverview).landingUrl?.let {
            // A null context leaves the let block early, so only the URL opening is skipped; a
            // null landing URL skips it the same way.
            IntentHelpers.openUrl(context ?: return@let, it, sourceScreen = ScreenType.HOT_FEED.screenName)
        }
        // The click is tracked even when no URL was opened.
        fragment.eventTracker.track(
            ClickFeaturedContents(
                contentType = "Catalog",
                contentId = (content as CatalogOverview).id,
                position = index
            )
        )
    }
}
