/*
 * Holds an event name and its parameters map, both required when read from JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLogData(
  @Json(name = "eventName")
  val eventName: String,
  @Json(name = "params")
  val params: Map<String, Any>,
)
