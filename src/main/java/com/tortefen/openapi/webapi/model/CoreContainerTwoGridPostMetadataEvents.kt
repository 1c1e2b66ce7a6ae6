/*
 * Holds the event log data for a post's click; the field is non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoreContainerTwoGridPostMetadataEvents(
  @Json(name = "click")
  public val click: EventLogData,
)
