package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param total null이 반환되는 경우 고려해야 합니다.
 */
@JsonClass(generateAdapter = true)
public data class GetLatestGoodsReview200V1Response(
  @Json(name = "total")
  public val total: Int?,
  @Json(name = "paging")
  public val paging: GetLatestGoodsReview200V1Paging,
  @Json(name = "goodsReviews")
  public val goodsReviews: List<GetLatestGoodsReview200V1GoodsReview>,
)
