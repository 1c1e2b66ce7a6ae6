/*
 * Holds the two optional string values of a notAnswerToQuestion error; both default to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion(
  @Json(name = "questionId")
  public val questionId: String? = null,
  @Json(name = "invalidAnswerId")
  public val invalidAnswerId: String? = null
)
