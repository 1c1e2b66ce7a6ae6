/*
 * Tracks impressions of a recommended style card through Epoxy visibility callbacks, using state
 * kept on the builder's fragment. VISIBLE raises the furthest-seen count, sends the one-time view
 * event, reports any advertisement, and stores the entry time. INVISIBLE takes that entry out and
 * reports the screen time, so it reports only after a VISIBLE call.
 */
package com.tortefen.android.feature.style.detail

import app.review.model.StyleReactions
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.VisibilityState
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ViewDetailRecommendStyleEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

class StyleImpressionListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val controller: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val totalCount: Int,
    private val userState: UserState,
    private val detailStyle: BaseStyle
) : OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> {
    override fun onVisibilityStateChanged(
        model: Card2Grid30to37StyleModel?,
        view: Card2Grid30to37Style?,
        visibilityState: Int
    ) {
        if (visibilityState == VisibilityState.VISIBLE) {
            val styleCount = builder.fragment.lastPosition
            val newPosition = position + 1
            // lastPosition only grows. With lastPosition 4, the card at index 2 gives max(4, 3) =
            // 4, while index 6 gives 7.
            builder.fragment.lastPosition = styleCount.coerceAtLeast(newPosition)

            // The flag lives on the fragment, so the event fires once for the whole fragment, not
            // once per card.
            if (!builder.fragment.recommendStyleEventSent) {
                builder.fragment.recommendStyleEventSent = true
                builder.fragment.eventTracker.track(ViewDetailRecommendStyleEvent())
            }

            style.advertisement?.id?.let { advertisementId ->
                builder.fragment.postAdvertisement(advertisementId)
            }

            val impressions = builder.fragment.cardEnterTimes
            // The map is keyed by style id, so a repeated VISIBLE overwrites the earlier position
            // and time.
            impressions[style.id] = Pair(position, System.currentTimeMillis())
        } else if (visibilityState == VisibilityState.INVISIBLE) {
            // The entry is removed before tracking, so a second INVISIBLE for the same card
            // reports nothing.
            builder.fragment.cardEnterTimes[style.id]?.also { (impressionPosition, startTime) ->
                builder.fragment.cardEnterTimes.remove(style.id)
                builder.fragment.trackScreenTime(startTime, style.id, impressionPosition)
            }
        }
    }
}
