/*
 * Holds a style's single required integer id, read from the JSON key "id".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsReviewCreate201ResponseGoodsReviewStyle(
    @Json(name = "id") val id: Int
)
