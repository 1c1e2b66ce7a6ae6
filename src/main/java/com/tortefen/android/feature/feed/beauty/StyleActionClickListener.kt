/*
 * Opens the comments for the style bound to this listener through the fragment held by the feed
 * model builder; the clicked view is not read, so a null view is accepted and the result depends
 * only on the captured style.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import app.review.model.StyleReactions

internal class StyleActionClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View?) {
        builder.fragment.openComments(style)
    }
}
