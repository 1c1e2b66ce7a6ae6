/*
 * Holds one goods entry for the web API's JSON: five required values plus an optional discountRate
 * that is null when the JSON omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerThreeGridGoods(

    @Json(name = "goodsId")
    val goodsId: Int,
    @Json(name = "imageId")
    val imageId: String,
    @Json(name = "price")
    val price: Int,
    @Json(name = "href")
    val href: String,
    @Json(name = "metadata")
    val metadata: CoreContainerThreeGridGoodsMetadata,
    @Json(name = "discountRate")
    val discountRate: Int? = null
)
