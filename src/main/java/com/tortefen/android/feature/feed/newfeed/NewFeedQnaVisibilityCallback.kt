/*
 * Times how long a Q&A card stays visible, using the same pendingImpressions map on the fragment
 * that other cards use, keyed by style id. On state 0 it raises the fragment's max visible index
 * and stores the index and start time. On state 1 it takes the stored pair out and hands it to
 * trackImpression. Any other state is ignored.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel

class NewFeedQnaVisibilityCallback(
    private val style: BaseStyle,
    private val index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> {

    override fun onVisibilityStateChanged(
        model: Card2Grid30to37QnaStyleModel,
        card: Card2Grid30to37QnaStyle,
        visibilityState: Int
    ) {
        // state 0 starts an impression, state 1 ends and reports it
        if (visibilityState == 0) {
            builder.fragment.updateMaxVisibleIndex(index)
            // A second start for the same id replaces the first one, so the measurement counts
            // from the latest start.
            builder.fragment.pendingImpressions[style.id] = index to System.currentTimeMillis()
        } else if (visibilityState == 1) {
            // If no start was stored, nothing is tracked. The entry is removed first, so a
            // repeated end cannot report twice. For example, a start at index 7 and time 5000 ms
            // later yields trackImpression(5000, id, 7).
            builder.fragment.pendingImpressions[style.id]?.let {
                val position = it.first
                val timestamp = it.second
                builder.fragment.pendingImpressions.remove(style.id)
                builder.fragment.trackImpression(timestamp, style.id, position)
            }
        }
    }
}
