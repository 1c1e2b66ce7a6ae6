/*
 * Holds a badge icon's required type and an optional, untyped videoIcon defaulting to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedStyleItemStyleBadgeIcon(
  @Json(name = "type")
  val type: String,
  @Json(name = "videoIcon")
  val videoIcon: Any? = null
)
