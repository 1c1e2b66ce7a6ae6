/*
 * Click listener for a style card that hands the card's own style to
 * StyleDetailFragment.launchCommentDetail. Its constructor takes the same arguments as
 * ImpressionTracker, so one set of card values can build both.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.network.model.style.BaseStyle

class StyleClickListener(val style: BaseStyle,
                         val reactions: StyleReactions?,
                         val position: Int,
                         val styleDetailFragment: StyleDetailFragment,
                         val epoxyModelGroup: EpoxyController,
                         val reactionsState: StyleReactionsState,
                         val index: Int,
                         val userState: UserState,
                         val style1: BaseStyle
) : View.OnClickListener {

    /**
     * Every click opens the comments of the listener's own style. None of the other fields
     * affect the click.
     */
    override fun onClick(view: View) {
        styleDetailFragment.launchCommentDetail(style)
    }
}
