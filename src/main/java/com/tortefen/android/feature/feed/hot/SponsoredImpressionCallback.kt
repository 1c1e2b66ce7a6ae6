/*
 * Runs when a style card's visibility changes in the hot feed. It raises the fragment's
 * furthest-reached position. For sponsored styles that carry an advertisement id, it also posts an
 * advertisement exposure event. Both steps happen inside one synchronous read of the hot feed view
 * model's current state, and only for event value 0.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelViewModel
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

class SponsoredImpressionCallback<T, V>(
    private val component: HotFeedComponent,
    private val cardType: NewStyleCardModelView.CardType,
    private val fragment: OldHotFeedFragment,
    private val group: EpoxyController,
    private val visibleIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val enabled: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val highlightedIndex: Int?,
    private val flagged: Boolean
) : OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> {
    override fun onVisibilityStateChanged(model: NewStyleCardModelViewModel?, view: NewStyleCardModelView?, event: Int) {
        // Any other event value is ignored, and each qualifying event posts again, since nothing
        // here prevents repeats.
        if (event == 0) withState(fragment.hotFeedViewModel, { state ->
            state.feedComponents?.asSequence()
                ?.filter { it.value is BaseStyle }
                ?.indexOfFirst { (it.value as? BaseStyle)?.id == (component as BaseStyle).id }
                ?.let {
                    // The index counts only BaseStyle entries matched by id. In a feed of
                    // flickable, style X, flickable, style Y, card Y gets index 1 and pushes the
                    // position to at least 2. A result of -1 leaves the position untouched.
                    if (it != -1) {
                        // The value is one-based, so the first style gives 1. It only grows, so
                        // a card nearer the top keeps the furthest value reached.
                        fragment.maxPosition = maxOf(fragment.maxPosition, it + 1)
                    }
                }

            val advId = (component as BaseStyle).advertisement?.id
            // Both conditions are needed: a non-sponsored style with an advertisement posts
            // nothing, and neither does a sponsored one without an advertisement id.
            if (component.sponsored && advId != null) {
                fragment.impressionTracker.postEventWithDetail(
                    Impressions.AdvertisementExposureEvent::class.java, advId,
                    ScreenType.HOT_FEED.screenName
                )

            }
        })
    }
}
