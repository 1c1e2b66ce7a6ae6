/*
 * Handles the collect button on a beauty feed card: it opens the collection picker for the
 * captured style, then logs a collect click event tagged with the beauty feed screen name.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class CollectClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions,
    private val position: Int,
    private val builder: FeedEpoxyBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.openCollectionSelectStatic(style)
        // The event is logged on every tap, right after the picker is requested.
        builder.fragment.eventTracker.trackEvent(ClickCollect(
            styleID = style.id,
            currentScreen = ScreenType.BEAUTY_FEED.screenName
        ))
    }
}
