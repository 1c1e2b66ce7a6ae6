/*
 * Holds one question and answer ID pair within a review; both IDs are required strings.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewReviewV1GoodsReviewQnaList(
  /* Question&#39;s ID */
  @Json(name = "questionId")
  val questionId: String,
  /* Answer&#39;s ID */
  @Json(name = "answerId")
  val answerId: String
)
