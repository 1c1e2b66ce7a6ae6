/*
 * On tap, opens the full Q&A view for a style, naming the brand detail screen as the previous
 * screen, then records a brand style-list click.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.analytics2.ClickBrandStyleList
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class QnaOpenClickListener(val baseStyle: BaseStyle, val index: Int, val modelBuilder: ModelBuilder, val group: EpoxyController, val userState: UserState, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        QnaFullViewActivity.start(v.context, baseStyle.id, previousScreen = ScreenType.BRAND_DETAIL.screenName)
        // The tracked position adds one to index, so the card at index 0 is reported as position
        // 1.
        modelBuilder.fragment.eventTracker.track(ClickBrandStyleList(styleId = baseStyle.id, position = index + 1))
    }
}
