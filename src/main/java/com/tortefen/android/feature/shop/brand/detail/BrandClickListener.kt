/*
 * Handles a tap on a brand entry: it opens the detail screen for the tapped overview's brand and
 * then records an analytics event for the click.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandEmptyComponentEvent
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.network.model.shop.brand.BrandOverview

class BrandClickListener(
    private val overview: BrandOverview,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val goodsReactions: GoodsReactionsState,
    private val state: BrandDetailState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        BrandDetailActivity.start(builder.fragment.requireContext(), overview.id, ScreenType.BRAND_DETAIL.screenName)
        // The event takes its brand id from the hosting fragment's arguments, not from the tapped
        // overview, and adds the goods tab's English label.
        builder.fragment.eventTracker.track(ClickBrandEmptyComponentEvent(builder.fragment.args.brandId, BrandDetailState.BrandDetailTab.GOODS.englishLabel))
    }
}
