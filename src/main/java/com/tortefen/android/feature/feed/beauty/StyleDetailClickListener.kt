/*
 * Launches the style detail screen for the clicked style, titling it with the beauty feed's label
 * and reporting the beauty feed as the previous screen.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import app.review.model.StyleReactions

internal class StyleDetailClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The clicked view's context is the launching context, which is why this onClick takes a
        // non-null View, unlike listeners here that ignore the view.
        StyleDetailActivity.start(
            context = v.context,
            styleId = style.id,
            title = ScreenType.BEAUTY_FEED.label,
            previousScreen = ScreenType.BEAUTY_FEED.screenName
        )
    }
}
