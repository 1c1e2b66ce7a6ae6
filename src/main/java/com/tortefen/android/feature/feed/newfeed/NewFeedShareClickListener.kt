/*
 * Handles a share click on one feed style. It asks the builder's fragment to show the collection
 * select for that style, then records a ClickShareStyle analytics event. The event carries the
 * style id and names the new feed as the current screen.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class NewFeedShareClickListener(
    private val style: BaseStyle,
    index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The collection select opens first, and the share event is tracked once that call returns.
        builder.fragment.showCollectionSelect(style)
        builder.fragment.eventTracker.track(ClickShareStyle(styleID = style.id, currentScreen = ScreenType.NEW_FEED.screenName))
    }
}
