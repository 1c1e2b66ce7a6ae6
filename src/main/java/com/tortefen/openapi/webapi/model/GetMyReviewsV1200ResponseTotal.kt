package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * count is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class GetMyReviewsV1200ResponseTotal(
    @Json(name = "count")
    val count: Int
)
