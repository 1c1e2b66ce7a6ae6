/*
 * On a tap, shows the fragment's collection picker for this style, then logs a collect-click event
 * with the style id and the new-feed screen name.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class StyleEventClickListener(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.showCollectionSelect(style)
        // The event is logged on every tap, whether or not a collection is then picked.
        builder.fragment.eventTracker.track(
            ClickCollect(
                styleID = style.id,
                currentScreen = ScreenType.NEW_FEED.screenName
            )
        )
    }
}
