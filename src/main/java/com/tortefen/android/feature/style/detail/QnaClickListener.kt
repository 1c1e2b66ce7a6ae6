/*
 * Click listener that opens QnaFullViewActivity for the style's id, naming the style detail screen
 * as the previous screen. It then sends a recommend-style click event to the fragment's tracker.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ClickDetailRecommendStyleEvent
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import app.review.model.StyleReactions

internal class QnaClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val spanCount: Int,
    private val userState: UserState,
    private val relatedStyle: BaseStyle
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        // The screen opened is for style, while the event after it reports relatedStyle, so the
        // two ids can differ for one click.
        QnaFullViewActivity.start(context, styleId = style.id, previousScreen = StyleDetailFragment.screenType.screenName)
        // The event reports the related style's id and uses the item's position as the
        // placement.
        builder.fragment.eventTracker
            .track(ClickDetailRecommendStyleEvent(styleID = relatedStyle.id, position = position.toString()))
    }
}
