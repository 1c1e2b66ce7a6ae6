/*
 * Holds a titled list of goods overview entries; every field has a default, so each can be
 * omitted.
 */
package com.tortefen.network.model.brand

import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class BrandFeaturedProductList(
    val __type__: String = "TitledList",
    val title: String = IdUtils.empty(),
    val data: List<GoodsOverviewContent> = emptyList()
)
