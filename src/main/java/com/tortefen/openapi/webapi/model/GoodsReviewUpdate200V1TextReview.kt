/*
 * Holds a review's text in a required description string; Moshi generates its adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GoodsReviewUpdate200V1TextReview(
  @Json(name = "description") public val description: String
)
