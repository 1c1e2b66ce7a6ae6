/*
 * Opens the detail of a clicked recommended goods item through the detail fragment, passing the
 * clicked goods together with the id of the GoodsOverviewContent that lists it.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import com.tortefen.network.model.goods.RecommendedGoods
import com.tortefen.network.model.shop.content.GoodsOverviewContent

/**
 * [RecommendedGoods] view 클릭 리스너
 */
internal class RecommendedGoodsClickListener(
    private val content: GoodsOverviewContent,
    private val builder: GoodsDetailEpoxyBuilder,
    private val model: com.airbnb.epoxy.EpoxyController,
    private val data: RecommendedGoods
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.openRecommendedGoodsDetail(data, contentId = content.id)
    }
}
