/*
 * Measures on-screen time for Card2Grid30to37Style cards through the fragment's pendingScrollLogs
 * map, keyed by style id. Becoming visible stores the position and a start timestamp. Becoming
 * invisible removes that pair and passes it to trackScrollEvent.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

internal class CardImpressionCallbackAlt(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> {
    override fun onVisibilityStateChanged(model: Card2Grid30to37StyleModel?, view: Card2Grid30to37Style?, state: Int) {
        // 0: became visible, 1: became invisible
        if (state == 0) {
            // This runs on every visible event, ahead of storing the timing pair.
            builder.fragment.updateMaxIndex(position)
            // Storing again for the same style id replaces the old pair, which resets the start
            // time.
            builder.fragment.pendingScrollLogs[style.id] = position to System.currentTimeMillis()

        } else if (state == 1) {
            // Nothing is logged when no pair is stored, for example after an earlier invisible
            // event has already consumed it.
            builder.fragment.pendingScrollLogs[style.id]
                ?.let { (impressionPosition,
                            startTimestamp) ->
                    builder.fragment.pendingScrollLogs.remove(style.id)
                    // Removing before tracking keeps one report per visible period.
                    builder.fragment.trackScrollEvent(startTimestamp, style.id, impressionPosition)
                }
        }
    }
}
