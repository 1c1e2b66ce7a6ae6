/*
 * Visibility listener for a recommended card that records impressions and on-screen time on the
 * owning StyleDetailFragment. On the visible state it raises the fragment's furthest-seen
 * position, sends the recommend-style view event if the fragment's flag is unset, posts any ad id
 * and stamps a start time keyed by style id. On the invisible state it takes that stamp back out
 * and reports the elapsed time.
 */
package com.tortefen.android.feature.style.detail

import app.review.model.StyleReactions
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ViewDetailRecommendStyleEvent
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel

class ImpressionTracker(val style: BaseStyle,
                        val reactions: StyleReactions?,
                        val position: Int,
                        val styleDetailFragment: StyleDetailFragment,
                        val epoxyModelGroup: EpoxyController,
                        val reactionsState: StyleReactionsState,
                        val index: Int,
                        val userState: UserState,
                        val style1: BaseStyle
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> {
    override fun onVisibilityStateChanged(model: Card2Grid30to37QnaStyleModel, view: Card2Grid30to37QnaStyle, visibilityState: Int) {
        // States other than these two match no branch and are ignored.
        when (visibilityState) {
            // visible: remember when the card appeared
            0 -> {
                // lastPosition counts cards reached, not an index: showing position 4 raises it to
                // at least 5. It never lowers, so a later visible event at position 2 leaves it at
                // 5.
                styleDetailFragment.lastPosition = styleDetailFragment.lastPosition.coerceAtLeast(position + 1)

                // The flag lives on the fragment, so the event goes out once for all cards sharing
                // that fragment, not once per card.
                if (!styleDetailFragment.recommendStyleEventSent) {
                    styleDetailFragment.recommendStyleEventSent = true
                    styleDetailFragment.eventTracker.track(ViewDetailRecommendStyleEvent())
                }
                // This runs on every visible event, so a card that reappears posts its ad id
                // again.
                style.advertisement?.id?.let { advertisementId ->
                    styleDetailFragment.postAdvertisement(advertisementId)
                }
                // Keyed by this card's style id. A repeated visible event overwrites the
                // earlier start time.
                styleDetailFragment.cardEnterTimes.put(style.id, position to System.currentTimeMillis())
            }
            // invisible: report how long the card was shown
            1 -> {
                // With no stored stamp, because there was no earlier visible event or it was
                // already reported, nothing is tracked. The position reported is the one saved
                // when the card appeared.
                val (positionValue, timestamp) = styleDetailFragment.cardEnterTimes.get(style.id) ?: return
                // The entry is removed before tracking, so a second invisible event without a new
                // visible one is ignored.
                styleDetailFragment.cardEnterTimes.remove(style.id)
                styleDetailFragment.trackScreenTime(timestamp, style.id, positionValue)
            }
        }
    }

}
