/*
 * Reports visibility changes of a style card in the beauty feed to the fragment's
 * consumeStyleCardTracker. Epoxy passes the model, the view and an int state. State 0 calls
 * onVisible with the style id and position, and state 1 calls onInvisible with the id.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import app.review.model.StyleReactions

internal class StyleCardActionListener<T : EpoxyModel<V>, V>(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions,
    private val position: Int,
    private val feedEpoxyBuilder: OldBeautyFeedFragment.FeedEpoxyBuilder,
    private val epoxyModelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> {
    override fun onVisibilityStateChanged(model: Card2Grid30to37StyleModel, card: Card2Grid30to37Style, action: Int) {
        // Any state other than 0 or 1 matches no branch and is silently ignored.
        when (action) {
            0 -> {
                // The position passed is fixed at construction, so the tracker sees the index the
                // card had when the listener was created.
                feedEpoxyBuilder.fragment.consumeStyleCardTracker.onVisible(style.id, position)
            }
            1 -> {
                // No position is passed on this path; the tracker is told which card left only
                // through its style id.
                feedEpoxyBuilder.fragment.consumeStyleCardTracker.onInvisible(style.id)
            }
        }
    }
}
