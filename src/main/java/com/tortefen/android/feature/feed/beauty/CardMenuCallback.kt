/*
 * Starts and stops per-card tracking of a style as Epoxy reports visibility changes for its card
 * model, passing the style id and the card's adapter position to the fragment's tracker.
 */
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

internal class CardMenuCallback<T : EpoxyModel<V>, V>(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<T, V> {
    override fun onVisibilityStateChanged(
        model: T?,
        style: V?,
        action: Int
    ) {
        // Only action values 0 and 1 are handled, starting and ending tracking keyed by style id;
        // any other value falls through the when without effect.
        when (action) {
            0 -> {
                // this.style is required because the second parameter is also named style and
                // would otherwise shadow the constructor field.
                builder.fragment.consumeStyleCardTracker
                    .startTracking(this.style.id, position)
            }
            1 -> {
                builder.fragment.consumeStyleCardTracker.endTracking(this.style.id)
            }
        }
    }
}
