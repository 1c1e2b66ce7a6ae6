/*
 * Handles a click on one feed style by calling showStyleMenu on the builder's fragment, the same
 * action NewFeedCommentClickListener takes, for the style given at construction.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class NewFeedReplyClickListener(
    private val style: BaseStyle,
    index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        builder.fragment.showStyleMenu(style)
    }
}
