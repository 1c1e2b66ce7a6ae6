/*
 * Holds a review's integer rating and its list of question-and-answer entries, both required
 * constructor parameters without defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiViewStyleStyleIdV1StyleReview(
  @Json(name = "rating")
  public val rating: Int,
  @Json(name = "qnaList")
  public val qnaList: List<ApiViewStyleStyleIdV1StyleReviewQnaList>,
)
