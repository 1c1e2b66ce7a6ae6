/*
 * Immutable model of one goods list entry, holding an id, image, name, brand and its goods; no
 * property is nullable.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsListItem(
        @Json(name = "id") val id: Int,
        @Json(name = "image") val image: Picture,
        @Json(name = "name") val name: String,
        @Json(name = "brand") val brand: BrandOverview,
        @Json(name = "goodsList") val goodsList: List<GoodsOverview>
)
