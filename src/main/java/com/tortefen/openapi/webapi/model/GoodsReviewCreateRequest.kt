/*
 * Wraps one required ApiViewReviewV1GoodsReview under the JSON key goodsReview.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsReviewCreateRequest(
  @Json(name = "goodsReview") val goodsReview: ApiViewReviewV1GoodsReview,
)
