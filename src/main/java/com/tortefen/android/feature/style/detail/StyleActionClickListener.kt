/*
 * Click handler for a style card's action button that passes the card's style to the detail
 * fragment's overflow menu.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class StyleActionClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val modelBuilder: ModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val itemIndex: Int,
    private val userState: UserState,
    private val item: BaseStyle
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Only the style is forwarded, and the view, position and reaction values are not used, so
        // the fragment alone decides what the menu shows.
        modelBuilder.fragment.showOverflowMenu(style)
    }
}
