/*
 * Holds one brand entry with required type and category strings and optional id and text, both
 * null unless given.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewReviewReviewIdV1GoodsReviewStyleBrands(
    @Json(name = "type")

    val type: String,
    @Json(name = "category")

    val category: String,
    @Json(name = "id")

    val id: Int? = null,
    @Json(name = "text")

    val text: String? = null
)
