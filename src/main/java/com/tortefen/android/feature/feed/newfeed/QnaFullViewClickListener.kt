/*
 * Opens the full Q&A screen for the tapped card, passing the style id and the new feed screen name
 * as the previous screen. NewFeedModelBuilder sets it as the card click of the Q&A image card.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class QnaFullViewClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: NewFeedModelBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(view) {
            QnaFullViewActivity.start(context, style.id,
                previousScreen = ScreenType.NEW_FEED.screenName)
        }
    }
}
