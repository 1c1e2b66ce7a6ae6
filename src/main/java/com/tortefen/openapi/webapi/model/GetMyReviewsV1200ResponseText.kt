package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * description is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class GetMyReviewsV1200ResponseText(
    @Json(name = "description")
    val description: String
)
