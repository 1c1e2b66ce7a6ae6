/*
 * Handles a tap on a featured style card in the hot feed. It starts the style detail screen with
 * the period type from the current view model state, then logs a ClickFeaturedContents event using
 * the card index as the position. The content must be a StyleOverview, or the cast throws.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeaturedContents
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.hot.featured.StyleOverview

/**
 * [StyleOverviewClickListener]
 * - opens the style detail and logs the featured content click
 */
class StyleOverviewClickListener(
    private val content: BaseContent,
    private val index: Int,
    private val fragment: OldHotFeedFragment,
    private val context: Context?,
    private val items: List<Any>?
) : View.OnClickListener {

    /**
     * When the style id is null, nothing is opened and nothing is tracked.
     */
    override fun onClick(v: View) {
        (content as StyleOverview).id?.let { styleId ->
            withState(fragment.hotFeedViewModel) {
                // This uses fragment.requireContext() rather than the context field, so it throws
                // IllegalStateException if the fragment is not attached.
                StyleDetailActivity.start(
                    context = fragment.requireContext(),
                    styleId = styleId,
                    title = ScreenType.fromScreenName(ScreenType.HOT_FEED.screenName),
                    previousScreen = ScreenType.HOT_FEED.screenName,
                    periodType = it.periodType.key
                )
            }
            // The click is tracked after the detail screen is started, and only for a non-null id.
            fragment.eventTracker.track(
                ClickFeaturedContents(
                    contentType = "Style",
                    contentId = styleId,
                    position = index
                )
            )
        }
    }
}
