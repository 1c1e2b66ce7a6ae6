/*
 * Reports visibility changes of feed cards to the fragment's style card tracker, keyed by the
 * style id captured at construction. Only the style, position and builder fields are read.
 */
package com.tortefen.android.feature.feed.beauty

import app.review.model.StyleReactions
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel

internal class CardVisibilityListener<T : EpoxyModel<V>, V>(
    private val style: BaseStyle,
    private val reactions: StyleReactions,
    private val position: Int,
    private val builder: FeedEpoxyBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> {
    override fun onVisibilityStateChanged(
        model: Card2Grid30to37QnaImageStyleModel?,
        view: Card2Grid30to37QnaImageStyle?,
        visibilityState: Int
    ) {
        // State 0 records an impression together with the card's position, and state 1 records an
        // appear with only the style id. Any other state value falls through and is not tracked.
        when (visibilityState) {
            0 -> builder.fragment.consumeStyleCardTracker.trackImpression(style.id, position)
            1 -> builder.fragment.consumeStyleCardTracker.trackAppear(style.id)
        }
    }
}
