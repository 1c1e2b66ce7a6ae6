/*
 * Holds a pair of goods, firstGoods and secondGoods. Both are non-null, and one shared adapter
 * reads both.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridGoodsItem(
    @Json(name = "firstGoods")
    val firstGoods: CoreContainerTwoGridGoods,
    @Json(name = "secondGoods")
    val secondGoods: CoreContainerTwoGridGoods
)
