/*
 * Payload holding a category's ranking lists in a reassignable data list, empty by default.
 */
package com.tortefen.network.model.shop.category

import com.google.gson.annotations.Expose
import com.tortefen.network.model.Payload
import com.tortefen.network.model.shop.ranking.GoodsRankings

data class CategoryGoodsRankings(
        @field:Expose
        var data: List<GoodsRankings> = emptyList()
) : Payload
