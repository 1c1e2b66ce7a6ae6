/*
 * Opens the full view of a Qna item when its card is tapped. It starts QnaFullViewActivity from
 * the tapped view's context with the style id and the beauty feed screen name.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class OpenQnaClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions,
    private val position: Int,
    private val feedEpoxyBuilder: OldBeautyFeedFragment.FeedEpoxyBuilder,
    private val epoxyModelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Unlike the style detail listener, screenCategory here gets BEAUTY_FEED's screenName
        // rather than its label, and no previousScreen is passed.
        QnaFullViewActivity.start(
            view.context,
            style.id,
            screenCategory = ScreenType.BEAUTY_FEED.screenName
        )
    }
}
