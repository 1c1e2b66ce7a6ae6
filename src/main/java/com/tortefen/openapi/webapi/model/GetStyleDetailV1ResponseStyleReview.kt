/*
 * Holds a review's nullable rating and order item option, plus a non-null list of answer strings;
 * none has a default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleReview(
  @Json(name = "rating")
  val rating: Int?,
  @Json(name = "answers")
  val answers: List<String>,
  @Json(name = "orderItemOption")
  val orderItemOption: GetStyleDetailV1ResponseStyleReviewOrderItemOption?
)
