/*
 * Opens the full Q&A view for the clicked style's id from the clicked view's context, reporting
 * the beauty feed as the previous screen; of the constructor values, only the style reaches the
 * launched screen.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import app.review.model.StyleReactions

internal class QnaClickListener2(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        QnaFullViewActivity.start(
            v.context,
            style.id,
            previousScreen = ScreenType.BEAUTY_FEED.screenName
        )
    }
}
