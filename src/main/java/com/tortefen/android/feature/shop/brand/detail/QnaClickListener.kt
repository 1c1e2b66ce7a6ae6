/*
 * Handles a tap on a style entry by opening the full Qna view for that style, then tracks the
 * click with the style id and its position.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandStyleList
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class QnaClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val userState: UserState,
    private val state: BrandDetailState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The screen is started from the tapped view's context rather than the fragment's. The
        // position is reported one-based, so 0 becomes 1.
        QnaFullViewActivity.start(view.context, style.id, previousScreen = ScreenType.BRAND_DETAIL.screenName)
        builder.fragment.eventTracker.track(ClickBrandStyleList(style.id, position + 1))
    }
}
