/*
 * Wraps a review's text as one required description string.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiViewReviewV1GoodsReviewText(
    @Json(name = "description")
    val description: String
)
