/*
 * Goods entry of a goods review: numeric id, name, picture and the ordered item's option, all
 * required and non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoodsReviewV1Goods(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "picture")
    val picture: Picture,
    @Json(name = "orderItemOption")
    val orderItemOption: GetGoodsReviewV1GoodsOrderItemOption
)
