/*
 * Handles a click on one feed style by calling openComments on the fragment reached through the
 * model builder, passing the style captured when the listener was built.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class NewFeedBookmarkClickListener(
    private val style: BaseStyle,
    index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        builder.fragment.openComments(style)
    }
}
