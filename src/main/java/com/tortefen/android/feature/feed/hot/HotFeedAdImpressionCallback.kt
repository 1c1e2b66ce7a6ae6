/*
 * Reacts to visibility changes of an advertisement grid model. When the state value is 0, it
 * raises the fragment's furthest-scrolled position to this item's one-based index. If the ad has
 * an id, it also posts an exposure event for it. Any other state value is ignored, and the event
 * is posted again each time state 0 arrives.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyle
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyleModel

class HotFeedAdImpressionCallback<T : EpoxyModel<V>, V>(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: HotFeedFragment,
    private val modelGroup: EpoxyController,
    private val count: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val scrollToTop: Boolean,
    private val prevMaxPosition: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val maxPosition: Int?,
    private val finished: Boolean
) : OnModelVisibilityStateChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> {

    override fun onVisibilityStateChanged(model: Advertisement1GridStyleModel?, view: Advertisement1GridStyle?, position: Int) {
        // 0 is the visible state
        if (position == 0) {
            // Converts the zero-based index to a count, so the item at index 4 reports 5.
            fragment.updateMaxScrolledPosition(index + 1)

            // The component must be an Advertisement, or this cast throws.
            val ad: Advertisement = component as Advertisement
            val advertisementId = ad.advertisementId
            // Without an id no exposure is posted, but the scroll position above has already been
            // updated.
            if (advertisementId != null) {
                // The event class, the ad id and the hot-feed screen name are posted together as
                // one detailed impression.
                fragment.impressionTracker.postEventWithDetail(Impressions.AdvertisementExposureEvent::class.java, advertisementId, ScreenType.HOT_FEED.screenName)
            }

        }
    }
}
