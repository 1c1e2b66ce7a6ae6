package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five properties are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class GetReviewableOptions200V1Goods(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "picture")
    val picture: Picture,
    @Json(name = "brand")
    val brand: GetReviewableOptions200V1Brand,
    @Json(name = "orderItemOption")
    val orderItemOption: GetReviewableOptions200V1OrderItemOption
)
