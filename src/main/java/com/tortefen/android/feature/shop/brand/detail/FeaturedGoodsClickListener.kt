/*
 * Handles a tap on a featured product by opening the goods detail screen for that product, with
 * the brand detail screen as the source.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.network.model.brand.BrandFeaturedProductList
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class FeaturedGoodsClickListener(
    private val content: GoodsOverviewContent,
    private val builder: ModelBuilder,
    private val list: BrandFeaturedProductList,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This tap only navigates and records no analytics event.
        GoodsDetailActivity.launch(builder.fragment.requireContext(), content.id, ScreenType.BRAND_DETAIL.screenName)
    }
}
