package com.tortefen.network.model.shop.ranking

import util.text.defaults.TitleDefaults
import com.tortefen.network.model.shop.category.Category

class GoodsRankings {

    var category: Category? = null
    var data: List<GoodsRank> = emptyList()

    /**
     * Falls back to TitleDefaults text when category or its displayName is null.
     */
    fun getCategoryName(): String = category?.displayName ?: TitleDefaults.defaultText()

}
