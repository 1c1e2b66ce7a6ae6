/*
 * Handles a tap on a collect control in the beauty feed. Like CardCollectClickListener, it asks
 * the hosting fragment to open collection selection for the style, then logs ClickCollect for the
 * style id on the beauty feed screen.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class CollectClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions,
    private val position: Int,
    private val feedEpoxyBuilder: OldBeautyFeedFragment.FeedEpoxyBuilder,
    private val epoxyModelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        feedEpoxyBuilder.fragment.openCollectionSelect(style)

        // The event is tracked on every tap, right after the picker is requested, regardless of
        // what the user picks afterwards.
        feedEpoxyBuilder.fragment.eventTracker.track(
            ClickCollect(
                style.id,
                currentScreen = ScreenType.BEAUTY_FEED.screenName
            )
        )
    }
}
