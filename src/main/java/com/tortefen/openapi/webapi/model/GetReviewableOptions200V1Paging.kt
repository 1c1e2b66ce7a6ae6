/*
 * Holds the paging cursor, and next stays null when its key is absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetReviewableOptions200V1Paging(
  @Json(name = "next")
  public val next: String? = null
)
