/*
 * Mirrors a goods review JSON object: id, text and answers have no defaults and are non-null,
 * while style and rating default to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsReviewUpdate200V1GoodsReview(
    @Json(name = "id") val id: Int,
    @Json(name = "text") val text: GoodsReviewUpdate200V1TextReview,
    @Json(name = "answers") val answers: List<String>,
    @Json(name = "style") val style: GoodsReviewUpdate200V1Style? = null,
    @Json(name = "rating") val rating: Int? = null,
)
