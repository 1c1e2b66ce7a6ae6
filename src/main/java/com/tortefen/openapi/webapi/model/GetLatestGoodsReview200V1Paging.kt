package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param next 다음 페이지 요청에 사용되는 값 (다음 페이지가 없다면 NULL)
 */
@JsonClass(generateAdapter = true)
public data class GetLatestGoodsReview200V1Paging(
  @Json(name = "next")
  public val next: String? = null,
)
