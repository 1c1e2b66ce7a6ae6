/*
 * Describes goods by id, name, picture and order item option under same-named JSON keys; all four
 * are non-null and have no defaults, so each is required.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLatestGoodsReview200V1Goods(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "picture")
    val picture: Picture,
    @Json(name = "orderItemOption")
    val orderItemOption: GetLatestGoodsReview200V1GoodsOrderItemOption
)
