/*
 * Measures how long a grid style card stays on screen by sharing the fragment's pendingImpressions
 * map, keyed by style id, between the start and end visibility events. A start event also raises
 * the fragment's max visible index to this card's index. An end event looks up the matching start,
 * removes it and reports it through trackImpression. Visibility states other than 0 and 1 change
 * nothing.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

class NewFeedCardVisibilityCallback(
    private val style: BaseStyle,
    private val index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> {

    override fun onVisibilityStateChanged(
        model: Card2Grid30to37StyleModel,
        card: Card2Grid30to37Style,
        visibilityState: Int
    ) {
        // state 0 starts an impression, state 1 ends and reports it
        if (visibilityState == 0) {
            builder.fragment.updateMaxVisibleIndex(index)
            // A repeated start for the same id overwrites the earlier entry, so the timer restarts
            // from the later time.
            builder.fragment.pendingImpressions[style.id] = index to System.currentTimeMillis()
        } else if (visibilityState == 1) {
            // An end with no stored start reports nothing. Removing the entry before tracking
            // stops a second end event from reporting twice. For example, a start at index 4 and
            // time 1000 ms leads to trackImpression(1000, id, 4), which passes the start time
            // rather than a duration.
            builder.fragment.pendingImpressions[style.id]?.let {
                val position = it.first
                val timestamp = it.second
                builder.fragment.pendingImpressions.remove(style.id)
                builder.fragment.trackImpression(timestamp, style.id, position)
            }
        }
    }
}
