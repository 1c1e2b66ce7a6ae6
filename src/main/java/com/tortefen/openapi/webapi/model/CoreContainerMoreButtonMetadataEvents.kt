/*
 * Data holder whose single click event log is required and non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerMoreButtonMetadataEvents(
  @param:Json(name = "click")
  val click: EventLogData
)
