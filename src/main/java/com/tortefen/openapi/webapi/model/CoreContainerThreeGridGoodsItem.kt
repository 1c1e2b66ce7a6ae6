/*
 * Bundles exactly three goods entries into one item; all three are required and none of them may
 * be null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerThreeGridGoodsItem(

    @Json(name = "firstGoods")
    val firstGoods: CoreContainerThreeGridGoods,
    @Json(name = "secondGoods")
    val secondGoods: CoreContainerThreeGridGoods,
    @Json(name = "thirdGoods")
    val thirdGoods: CoreContainerThreeGridGoods
)
