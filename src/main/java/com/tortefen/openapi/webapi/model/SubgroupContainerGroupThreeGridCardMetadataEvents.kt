/*
 * Events of a grid card; the click entry is required and cannot be null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupThreeGridCardMetadataEvents(
  @Json(name = "click")
  val click: EventLogData
)
