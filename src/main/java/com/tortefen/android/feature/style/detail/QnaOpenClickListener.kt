/*
 * Opens QnaFullViewActivity for the card's style, passing the style-detail screen name as the
 * previous screen, and then tracks a ClickDetailRecommendStyleEvent that carries the card's
 * position.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ClickDetailRecommendStyleEvent
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class QnaOpenClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val controller: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val totalCount: Int,
    private val userState: UserState,
    private val detailStyle: BaseStyle
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The activity is started from the clicked view's context.
        QnaFullViewActivity.start(v!!.context, style.id, previousScreen = StyleDetailFragment.screenType.screenName)
        // Position is sent as the raw index turned into a string, so a card at index 3 is logged
        // as "3", unlike the one-based count that StyleImpressionListener keeps.
        builder.fragment.eventTracker.track(ClickDetailRecommendStyleEvent(styleID = style.id, position = "$position"))
    }
}
