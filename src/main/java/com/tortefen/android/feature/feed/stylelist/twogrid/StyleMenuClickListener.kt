/*
 * Hands the tapped style to the fragment's showOverflowMenu; the listener keeps no state and logs
 * nothing.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class StyleMenuClickListener(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every tap delegates straight to the fragment.
        builder.fragment.showOverflowMenu(style)
    }
}
