/*
 * Times how long a Card2Grid30to37QnaStyle card stays on screen. When the card becomes visible,
 * its position and a start time go into the fragment's shared pendingScrollLogs map, keyed by
 * style id. When it becomes invisible, that entry is taken out and reported through
 * trackScrollEvent.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel

internal class CardImpressionCallback(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> {
    override fun onVisibilityStateChanged(model: Card2Grid30to37QnaStyleModel?, view: Card2Grid30to37QnaStyle?, state: Int) {
        // 0: became visible, 1: became invisible
        if (state == 0) {
            // The fragment is told this card's position on every visible event, before the timing
            // entry is written.
            builder.fragment.updateMaxIndex(position)
            // A second visible event for the same style id overwrites the stored pair, so the
            // timer starts over from the later moment.
            builder.fragment.pendingScrollLogs[style.id] = position to System.currentTimeMillis()

        } else if (state == 1) {
            // An invisible event with no stored entry, such as two in a row, reports nothing.
            builder.fragment.pendingScrollLogs[style.id]
                ?.let { (impressionPosition,
                            startTimestamp) ->
                    builder.fragment.pendingScrollLogs.remove(style.id)
                    // The entry is removed just before reporting, so each visible-to-invisible
                    // cycle is reported once.
                    builder.fragment.trackScrollEvent(startTimestamp, style.id, impressionPosition)
                }
        }
    }
}
