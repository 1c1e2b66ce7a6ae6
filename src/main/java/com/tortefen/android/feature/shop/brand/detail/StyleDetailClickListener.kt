/*
 * Opens the style detail for a best review card: onClick starts StyleDetailActivity with the
 * card's style overview id and the brand detail screen name as the previous screen.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.feed.hot.featured.StyleOverview

/**
 * A best review card opens the style detail.
 */
internal class StyleDetailClickListener(val item: StyleOverview, val modelBuilder: ModelBuilder, val group: EpoxyController, val userState: UserState, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        StyleDetailActivity.start(v.context, item.id, previousScreen = ScreenType.BRAND_DETAIL.screenName)
    }
}
