/*
 * Adds coupon information to the featured products by fetching goods overviews for all featured
 * IDs in one request. It then replaces featuredGoods in state with the updated copy.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.brand.BrandFeaturedProductList
import com.tortefen.network.model.shop.content.GoodsOverviewContent

internal class FeaturedProductsMerger(
    private val brandList: BrandFeaturedProductList,
    private val initialFetch: InitialFetch
) {

    suspend operator fun invoke() {
        // Ids are comma-joined for a single lookup, so products with ids a, b and c produce the
        // string "a,b,c".
        val goodsIdsString = brandList.data.joinToString(",") { it.id }
        val goodsOverviewMap = initialFetch.viewModel.getGoodsOverviewList(goodsIdsString)
        // With an empty map there is nothing to merge, so state keeps the featured list that
        // InitialFetch has already written.
        if (goodsOverviewMap.isEmpty()) return

        initialFetch.viewModel.applyState {
            val updatedContents = brandList.data.map {
                val fetch = goodsOverviewMap[it.id]
                // A product that is missing from the map, or whose entry is not a
                // GoodsOverviewContent, is kept as it is.
                if (fetch is GoodsOverviewContent) {
                    it.copy(lowestGoodsCouponInfo = fetch.lowestGoodsCouponInfo)
                } else {
                    it
                }
            }
            copy(featuredGoods = brandList.copy(data = updatedContents))
        }
    }
}
