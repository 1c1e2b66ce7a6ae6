/*
 * Handles a tap on a style card in the brand detail list by opening that style and recording a
 * brand style-list click for it.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandStyleList
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.network.model.style.BaseStyle

internal class StyleDetailOpenClickListener(val baseStyle: BaseStyle, val index: Int, val modelBuilder: ModelBuilder, val group: EpoxyController, val userState: UserState, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens the style detail with the brand detail screen as the previous screen.
        StyleDetailActivity.start(v.context, baseStyle.id, previousScreen = ScreenType.BRAND_DETAIL.screenName)
        // The activity starts before tracking. The reported position is index plus one, so index 4
        // is sent as 5.
        modelBuilder.fragment.eventTracker.track(ClickBrandStyleList(styleId = baseStyle.id, position = index + 1))
    }
}
