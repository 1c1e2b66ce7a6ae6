/*
 * Opens the overflow menu for a style card. It finds the style by id in the beauty feed view
 * model's current contents and, when present, hands that item to the fragment's showOverflowMenu.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class OverflowStyleClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions,
    private val position: Int,
    private val feedEpoxyBuilder: OldBeautyFeedFragment.FeedEpoxyBuilder,
    private val epoxyModelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        withState(feedEpoxyBuilder.fragment.beautyFeedViewModel) { state: OldBeautyFeedState ->
            val content = state.contents.firstOrNull { it is BaseStyle && it.id == style.id }

            // The cast is guaranteed by the predicate above. If the style has left the feed,
            // content is null and the tap is ignored.
            content?.let { feedEpoxyBuilder.fragment.showOverflowMenu(it as BaseStyle) }
        }
    }
}
