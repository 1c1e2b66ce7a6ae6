package com.tortefen.android.feature.style.detail

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

/**
 * Comment-button handler on a recommended style card: opens that card's comments through the
 * fragment held by the builder.
 */
class HideStyleClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val controller: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val totalCount: Int,
    private val userState: UserState,
    private val detailStyle: BaseStyle
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The comments open for the card's own style, not detailStyle.
        builder.fragment.launchCommentDetail(style)
    }

}
