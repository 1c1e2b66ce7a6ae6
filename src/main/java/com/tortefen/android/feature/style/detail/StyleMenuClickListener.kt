/*
 * Forwards a tap on a style's menu control to the fragment's overflow menu for that style.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import app.review.model.StyleReactions
import com.tortefen.network.model.style.BaseStyle

class StyleMenuClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val index: Int,
    private val userState: UserState,
    private val styleItem: BaseStyle
    ) : View.OnClickListener {

    override fun onClick(view: View) {
        // The tapped view is not passed on. Which menu appears depends only on the style given at
        // construction.
        builder.fragment.showOverflowMenu(style)
    }
}
