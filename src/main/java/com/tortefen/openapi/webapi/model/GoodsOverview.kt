/*
 * Immutable model of one goods summary, holding current and original price, status, discount flag
 * and rate, like and review counts, picture and brand. No property is nullable or has a default
 * value. Prices, rate and counts are plain Int values with no unit or range stated in the code.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsOverview(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "price") val price: Int,
        @Json(name = "priceOriginal") val priceOriginal: Int,
        @Json(name = "status") val status: String,
        @Json(name = "isDiscounted") val isDiscounted: Boolean,
        @Json(name = "discountRate") val discountRate: Int,
        @Json(name = "likeCount") val likeCount: Int,
        @Json(name = "reviewsCount") val reviewsCount: Int,
        @Json(name = "picture") val picture: Picture,
        @Json(name = "brand") val brand: BrandOverview
)
