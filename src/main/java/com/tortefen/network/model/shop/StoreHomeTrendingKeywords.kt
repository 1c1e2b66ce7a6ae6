/*
 * Models trending keywords for the store home, each paired with its own goods overview list, plus
 * an optional update time.
 */
package com.tortefen.network.model.shop

import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class StoreHomeTrendingKeywords(
    val updatedAt: String? = null,
    val data: List<TrendingKeyword> = emptyList()
) {

    data class TrendingKeyword(
        val keyword: String? = null,
        val data: List<GoodsOverviewContent> = emptyList()
    )
}
