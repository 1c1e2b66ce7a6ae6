/*
 * On click, launches the full QnA view for this style, with the new-feed screen name as the
 * previous screen.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class QnaClickListener2(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The context comes from the clicked view at tap time, not from a field.
        QnaFullViewActivity.start(view.context, styleId = style.id, previousScreen = ScreenType.NEW_FEED.screenName)
    }
}
