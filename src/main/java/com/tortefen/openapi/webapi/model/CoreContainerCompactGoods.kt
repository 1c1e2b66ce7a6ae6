/*
 * Holds one compact goods entry read from and written to JSON by Moshi's generated adapter; every
 * field is required except discountRate, which becomes null when its key is absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerCompactGoods(
    @Json(name = "goodsId")
    val goodsId: Int,
    @Json(name = "imageId")
    val imageId: String,
    @Json(name = "brandName")
    val brandName: String,
    @Json(name = "price")
    val price: Int,
    @Json(name = "href")
    val href: String,
    @Json(name = "metadata")
    val metadata: CoreContainerCompactGoodsMetadata,
    @Json(name = "discountRate")
    val discountRate: Int? = null
)
