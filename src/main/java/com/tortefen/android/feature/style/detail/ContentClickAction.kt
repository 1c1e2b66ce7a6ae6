/*
 * Click action for a content card that routes by content type. Question content opens
 * QnaFullViewActivity for the card's style id. Every other type reads the current StyleDetailState
 * through withState and opens a new style detail screen.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class ContentClickAction(
    val styleDetailFragment: StyleDetailFragment,
    val reactions: StyleReactionsState,
    val style: BaseStyle,
    val state: StyleDetailState,
    val userState: UserState,
    val user: User,
    val isFollowing: Boolean,
    val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Both branches use the clicked card's style id, and StyleDetailFragment.screenType names
        // the source screen.
        if (style.styleType == BaseContent.ContentType.QUESTION) {
            QnaFullViewActivity.start(
                context = context,
                styleId = style.id,
                previousScreen =
                StyleDetailFragment.screenType.screenName,
            )
        } else {
            // withState hands the view model's current state to StartStyleDetailAction. That
            // action also passes the media type and id of the style already on screen, so the
            // launch depends on state and not only on this card.
            withState(styleDetailFragment.viewModel, StartStyleDetailAction(this))
        }
    }
}
