/*
 * Opens the shoppable live screen for a featured live item tapped in the hot feed, then tracks the
 * click with its list position.
 */
package com.tortefen.android.feature.feed.hot

import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeaturedShoppableLiveEvent
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.hot.featured.HotFeaturedLiveContent

internal class LiveContentClick(
    private val content: BaseContent,
    private val position: Int,
    private val fragment: OldHotFeedFragment,
    private val context: android.content.Context,
    private val siblingIds: List<*>
) : android.view.View.OnClickListener {
    /**
     * The cast fails with ClassCastException for any other content type. A missing live content or
     * id makes the tap do nothing, with no event.
     */
    override fun onClick(view: View?) {
        (content as HotFeaturedLiveContent).liveContent?.id?.let { liveId ->
            ShoppableLiveActivity.start(
                context,
                liveId,
                siblingIds.filterIsInstance<String>(),
                previousScreen = ScreenType.HOT_FEED.screenName)
            // Logged only after the screen start is requested, and only when an id exists.
            fragment.eventTracker.track(ClickFeaturedShoppableLiveEvent(liveId, position))
        }
    }
}
