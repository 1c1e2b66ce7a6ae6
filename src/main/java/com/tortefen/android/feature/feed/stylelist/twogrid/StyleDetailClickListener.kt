/*
 * Opens the style detail screen for the tapped style, tagging the new-feed screen as the screen
 * the user came from.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class StyleDetailClickListener(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view's context launches the activity, so no context is kept in the listener.
        StyleDetailActivity.start(view.context, style.id, previousScreen = ScreenType.NEW_FEED.screenName)
    }
}
