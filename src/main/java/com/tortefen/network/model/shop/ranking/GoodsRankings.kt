package com.tortefen.network.model.shop.ranking

import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.category.Category

class GoodsRankings {

    var category: Category? = null
    var data: List<GoodsRank> = emptyList()

    /**
     * Falls back to empty text when category or its displayName is null.
     */
    fun getCategoryName(): String = category?.displayName ?: IdUtils.empty()

}
