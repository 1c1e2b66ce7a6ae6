/*
 * Review answer with two required, non-null strings, id and text, bound to JSON by a generated
 * adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReviewAnswer(
  /**
   * 리뷰답변 아이디
   */
  @Json(name = "id")
  public val id: String,
  /**
   * 리뷰답변 텍스트
   */
  @Json(name = "text")
  public val text: String,
)
