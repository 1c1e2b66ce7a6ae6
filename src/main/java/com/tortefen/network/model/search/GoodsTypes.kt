/*
 * Gson model holding the goods types read from the "market_types" JSON field.
 */
package com.tortefen.network.model.search

import com.google.gson.annotations.SerializedName

data class GoodsTypes(
    @SerializedName("market_types")
    val types: List<GoodsType>
)
