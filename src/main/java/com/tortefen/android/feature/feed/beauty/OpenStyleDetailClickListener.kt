/*
 * Opens the detail screen for a tapped style card. It starts StyleDetailActivity from the view's
 * context with the style id and two values from the BEAUTY_FEED screen type.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class OpenStyleDetailClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions,
    private val position: Int,
    private val feedEpoxyBuilder: OldBeautyFeedFragment.FeedEpoxyBuilder,
    private val epoxyModelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        // screenCategory takes BEAUTY_FEED.label, while previousScreen takes
        // BEAUTY_FEED.screenName. The two arguments read different properties of the same
        // ScreenType.
        StyleDetailActivity.start(
            view.context,
            style.id,
            screenCategory = ScreenType.BEAUTY_FEED.label,
            previousScreen = ScreenType.BEAUTY_FEED.screenName
        )
    }
}
