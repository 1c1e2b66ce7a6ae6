/*
 * Opens the overflow menu for a beauty feed card, using the style object currently held in the
 * beauty feed view model's normal contents.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class ShowOverflowClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions,
    private val position: Int,
    private val builder: FeedEpoxyBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The style is looked up by id in the current state instead of using the captured object.
        // If no matching style is found, no menu is shown.
        withState(builder.fragment.beautyFeedViewModel) { state ->
            (state.normalContents().firstOrNull { it is BaseStyle && it.id == style.id } as? BaseStyle)?.let(
                builder.fragment::showOverflowMenuStatic
            )
        }
    }
}
