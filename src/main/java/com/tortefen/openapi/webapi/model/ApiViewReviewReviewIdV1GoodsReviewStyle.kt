/*
 * Holds a review style: required brand entries plus an optional media list, null when the JSON
 * omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewReviewReviewIdV1GoodsReviewStyle(
    @Json(name = "brands")
    val brands: List<ApiViewReviewReviewIdV1GoodsReviewStyleBrands>,

    @Json(name = "media")
    val media: List<ApiViewReviewReviewIdV1GoodsReviewStyleMedia>? = null
)
