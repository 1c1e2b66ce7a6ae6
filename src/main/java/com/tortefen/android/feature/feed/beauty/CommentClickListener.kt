/*
 * Opens the comments screen for the captured style when a card's comment button is tapped. No
 * analytics event is sent, and only the style and the builder's fragment are used.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class CommentClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions,
    private val position: Int,
    private val builder: FeedEpoxyBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.openCommentsStatic(style)
    }
}
