/*
 * Pairs a section title with its featured goods, both defaulting to empty.
 */
package com.tortefen.network.model.shop.goodsbundle

import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class GoodsBundleFeaturedGoods(
        val title: String = IdUtils.EMPTY,
        val data: List<GoodsOverviewContent> = emptyList()
)
