/*
 * Starts the full-screen Q&A view for the captured style when a card is tapped, and names the
 * beauty feed as the previous screen.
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

internal class QnaOpenClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tapped view's context starts the activity. Only the style id and the screen name are
        // passed; the reactions, position and builder are not read.
        QnaFullViewActivity.start(
            view.context,
            style.id,
            previousScreen = ScreenType.BEAUTY_FEED.screenName
        )
    }
}
