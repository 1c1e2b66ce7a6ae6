package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import app.review.model.StyleReactions

/**
 * Starts or stops consume tracking for this card's style.
 */
private class CardMenuCallback2<T : EpoxyModel<V>, V>(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> {
    override fun onVisibilityStateChanged(
        model: Card2Grid30to37QnaStyleModel?,
        style: Card2Grid30to37QnaStyle?,
        action: Int
    ) {
        // Action 0 starts tracking, 1 stops it, and any other value is ignored.
        when (action) {
            0 -> {
                // The style parameter shadows the field, so this.style refers to the BaseStyle id.
                builder.fragment.getConsumeStyleCardTracker()
                    .startTracking(this.style.id, position)
            }
            1 -> {
                builder.fragment.getConsumeStyleCardTracker().stopTracking(this.style.id)
            }
        }
    }
}
