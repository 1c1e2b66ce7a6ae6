/*
 * Opens the collection picker for the captured style and then records a collect-click analytics
 * event carrying the style id and the beauty feed as the current screen.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import app.review.model.StyleReactions

internal class TorteFenClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View?) {
        builder.fragment.openCollectionSelect(style)
        // Tracking runs unconditionally on each click after the picker call returns, independent
        // of whatever the user later does in the picker.
        builder.fragment.eventTracker
            .track(
                ClickCollect(
                    styleID = style.id,
                    currentScreen = ScreenType.BEAUTY_FEED.screenName
                )
            )
    }
}
