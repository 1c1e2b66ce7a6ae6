/*
 * Each click calls the fragment's openComments with this listener's style, and nothing is tracked
 * here.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class StyleOptionClickListener2(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The fragment handles how the comments are shown.
        builder.fragment.openComments(style)
    }
}
