/*
 * Holds the goods review found under the goodsReview key, with Moshi generating its adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GoodsReviewUpdate200V1Response(
  @Json(name = "goodsReview") public val goodsReview: GoodsReviewUpdate200V1GoodsReview
)
