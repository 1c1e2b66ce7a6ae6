/*
 * Opens the full Q&A view for one style when its card is clicked. The clicked view's context is
 * used as the launch context, and the new feed screen name is passed along.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class NewFeedQnaOpenClickListener(
    private val style: BaseStyle,
    index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only the context, the style id and the screen name vary between calls; the three middle
        // arguments are constants.
        QnaFullViewActivity.start(
            v.context,
            style.id,
            null,
            0,
            null,
            ScreenType.NEW_FEED.screenName
        )
    }
}
