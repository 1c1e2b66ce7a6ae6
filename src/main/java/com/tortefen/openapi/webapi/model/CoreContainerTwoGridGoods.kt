/*
 * Moshi model for one entry in a two-column goods grid. Only discountRate is nullable and defaults
 * to null when not given. The other seven fields are non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridGoods(
    @Json(name = "goodsId")
    val goodsId: Int,
    @Json(name = "brandName")
    val brandName: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "imageId")
    val imageId: String,
    @Json(name = "price")
    val price: Int,
    @Json(name = "href")
    val href: String,
    @Json(name = "metadata")
    val metadata: CoreContainerTwoGridGoodsMetadata,
    @Json(name = "discountRate")
    val discountRate: Int? = null
)
