/*
 * Handles taps on a featured live replay in the hot feed by opening the shoppable live screen and
 * logging a replay click.
 */
package com.tortefen.android.feature.feed.hot

import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeaturedShoppableReplay
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.hot.featured.HotFeaturedLiveContent

internal class LiveContentEventClick(
    private val content: BaseContent,
    private val position: Int,
    private val fragment: OldHotFeedFragment,
    private val context: android.content.Context,
    private val siblingIds: List<*>
) : android.view.View.OnClickListener {
    /**
     * Only String entries of siblingIds are passed on, so other element types are dropped
     * silently.
     */
    override fun onClick(view: View?) {
        (content as HotFeaturedLiveContent).liveContent?.id?.let { liveId ->
            ShoppableLiveActivity.start(
                context,
                liveId,
                siblingIds.filterIsInstance<String>(),
                previousScreen = ScreenType.HOT_FEED.screenName)

            // Sharing liveId with the start call ties the event to the live session that was
            // actually opened.
            fragment.eventTracker.track(ClickFeaturedShoppableReplay(liveId, position))
        }
    }
}
