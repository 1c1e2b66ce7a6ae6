/*
 * Opens the style detail screen for one feed style on click, starting StyleDetailActivity from the
 * clicked view's context.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class NewFeedStyleDetailClickListener(
    private val style: BaseStyle,
    index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The new feed screen is passed twice, first as its label and then as its screen name.
        StyleDetailActivity.start(v.context, style.id, ScreenType.NEW_FEED.label, ScreenType.NEW_FEED.screenName)
    }
}
