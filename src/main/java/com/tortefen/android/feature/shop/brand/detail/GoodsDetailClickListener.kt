/*
 * Handles a tap on a goods list item. It opens the goods detail screen with the brand detail
 * screen as the source, then tracks the click with the goods id and its list position.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandGoodsList
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class GoodsDetailClickListener(
    private val content: GoodsOverviewContent,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val goodsReactions: GoodsReactionsState,
    private val state: BrandDetailState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        GoodsDetailActivity.launch(builder.fragment.requireContext(), content.id, ScreenType.BRAND_DETAIL.screenName)
        // The zero-based position is sent one-based. For example, the third item (position 2) is
        // reported as 3.
        builder.fragment.eventTracker.track(ClickBrandGoodsList(content.id, position + 1))
    }
}
