/*
 * Shows the fragment's overflow menu for the clicked style, using the copy currently held in the
 * beauty feed view model's contents instead of the style captured when the listener was built.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import app.review.model.StyleReactions

internal class ScrollToStyleClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View?) {
        withState(builder.fragment.beautyFeedViewModel) {
            // Contents hold mixed types and are matched by id; if the style is no longer present,
            // firstOrNull yields null and no menu is shown.
            it.contents.firstOrNull {
                it is BaseStyle && it.id == style.id
            }?.let {
                // The cast holds because the predicate only accepts BaseStyle entries.
                builder.fragment.showOverflowMenu(it as BaseStyle)
            }
        }
    }
}
