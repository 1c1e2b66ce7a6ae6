/*
 * Holds one question-and-answer pair of optional string ids, each of which defaults to null when
 * absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiViewStyleStyleIdV1StyleReviewQnaList(
  @Json(name = "questionId")
  public val questionId: String? = null,
  @Json(name = "answerId")
  public val answerId: String? = null,
)
