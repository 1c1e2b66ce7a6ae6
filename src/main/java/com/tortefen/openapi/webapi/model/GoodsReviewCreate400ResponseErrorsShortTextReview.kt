/*
 * Holds the optional minimumLength number that Moshi reads from or writes to JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsReviewCreate400ResponseErrorsShortTextReview(
    @Json(name = "minimumLength") val minimumLength: Int? = null,
)
