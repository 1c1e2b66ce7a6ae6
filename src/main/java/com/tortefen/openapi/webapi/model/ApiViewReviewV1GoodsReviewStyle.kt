/*
 * Style part of a review: the media list is required, and brands defaults to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewReviewV1GoodsReviewStyle(
  @Json(name = "media")
  val media: List<ApiViewReviewV1GoodsReviewStyleMedia>,
  @Json(name = "brands")
  val brands: List<ApiViewReviewV1GoodsReviewStyleBrands>? = null
)
