/*
 * Holds a single choice as a title string paired with a value string.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetReviewableOptions200V1OrderItemOptionChoice(
  @Json(name = "title")
  public val title: String,
  @Json(name = "value")
  public val value: String
)
