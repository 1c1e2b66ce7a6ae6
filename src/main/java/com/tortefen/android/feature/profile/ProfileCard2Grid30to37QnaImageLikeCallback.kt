/*
 * Times how long a Card2Grid30to37 Q&A image card stays visible in the profile list. On a visible
 * event it advances the fragment's furthest-seen position and stores this card's position and
 * start time under its style id in pendingEvents. A later invisible event consumes that entry and
 * passes it to logScreenLoadDuration.
 */
package com.tortefen.android.feature.profile

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel

internal class ProfileCard2Grid30to37QnaImageLikeCallback(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ProfileEpoxyBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> {

    // State 0 records the position and start time, state 1 reports the elapsed time.
    override fun onVisibilityStateChanged(card2Grid30to37QnaImageStyleModel: Card2Grid30to37QnaImageStyleModel, card2Grid30to37QnaImageStyle: Card2Grid30to37QnaImageStyle, i: Int) {
        // Epoxy reports 0 for VISIBLE and 1 for INVISIBLE; other visibility states are ignored
        // here.
        if (i == 0) {
            builder.fragment.updateMaxPosition(position)
            // Entries are keyed only by style id, so any callback sharing this fragment and id
            // overwrites the same slot.
            builder.fragment.pendingEvents[style.id] = position to System.currentTimeMillis()
        } else if (i == 1) {
            val pair = builder.fragment.pendingEvents[style.id]
            // Without a prior visible event there is no entry and nothing is logged.
            if (pair != null) {
                val (index, startTime) = pair
                builder.fragment.pendingEvents.remove(style.id)
                builder.fragment.logScreenLoadDuration(startTime, style.id, index)
            }
        }
    }
}
