/*
 * Holds the single optional questionId of a notFoundQuestion error, defaulting to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GoodsReviewCreate400ResponseErrorsNotFoundQuestion(
  @Json(name = "questionId")
  public val questionId: String? = null
)
