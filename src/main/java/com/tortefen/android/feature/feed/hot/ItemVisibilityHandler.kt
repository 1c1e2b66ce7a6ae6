/*
 * Measures how long a style card stays in view in the hot feed. State 0 raises the fragment's max
 * scroll position and posts an exposure for sponsored styles. It also stores the card's index and
 * start time in fragment.pendingDurations, keyed by style id. State 1 takes that entry out and
 * reports the dwell time through trackDwellOf, so a 0 must come before its matching 1.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class ItemVisibilityHandler(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: OldHotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController?,
    private val extraIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val flag: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val selected: Int?,
    private val flag2: Boolean
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        // 0 starts timing the style card, 1 stops it and reports the dwell time
        when (state) {
            0 -> {
                // index is zero-based, so the first card reports a max position of 1.
                val maxPosition = index + 1
                fragment.updateMaxPosition(maxPosition)
                val adId = (component as BaseStyle).advertisement?.id
                // The exposure needs both the sponsored flag and an advertisement id.
                if ((component as BaseStyle).sponsored && adId != null) {
                    fragment.impressionTracker.postEventWithDetail(
                        Impressions.AdvertisementExposureEvent::class.java,
                        adId,
                        ScreenType.HOT_FEED.screenName
                    )
                }
                // A second 0 for the same style id overwrites the entry, so the dwell time is
                // counted from the latest start.
                fragment.pendingDurations[(component as BaseStyle).id] = Pair(
                    index,
                    System.currentTimeMillis()
                )
            }
            1 -> {
                val pair =
                    fragment.pendingDurations[(component as BaseStyle).id]
                // A 1 with no pending start, such as a repeated 1, reports nothing.
                if (pair != null) {
                    val (position, startTime) = pair
                    // The entry is removed before tracking, so a later 1 for this id finds null
                    // and cannot report twice.
                    fragment.pendingDurations.remove((component as BaseStyle).id)
                    fragment.trackDwellOf(startTime, (component as BaseStyle).id, position)
                }
            }
        }
    }
}
