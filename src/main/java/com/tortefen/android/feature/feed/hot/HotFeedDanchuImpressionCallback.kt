/*
 * Visibility callback for danchu card views in the hot feed. When the state value is 0, it records
 * the item's one-based index as the scrolled position and tracks a ViewDanchuCard event. No other
 * state value triggers anything.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ViewDanchuCard
import com.tortefen.android.feature.feed.hot.epoxy.danchucard.DanchuCardView
import com.tortefen.android.feature.feed.hot.epoxy.danchucard.DanchuCardViewModel
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User

class HotFeedDanchuImpressionCallback<T : EpoxyModel<V>, V>(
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
) : OnModelVisibilityStateChangedListener<DanchuCardViewModel, DanchuCardView> {

    override fun onVisibilityStateChanged(model: DanchuCardViewModel?, view: DanchuCardView?, position: Int) {
        // 0 is the visible state
        if (position == 0) {
            // The item at index 0 reports 1, and the fragment receives the count of items reached.
            fragment.updateMaxScrolledPosition(index + 1)

            // A new event is created and tracked every time state 0 is received, with no
            // de-duplication here.
            fragment.eventTracker.track(ViewDanchuCard())
        }
    }
}
