/*
 * Metadata for a grid card; its only field, events, may be absent or null and defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupThreeGridCardMetadata(
  @Json(name = "events")
  val events: SubgroupContainerGroupThreeGridCardMetadataEvents? = null
)
