/*
 * Data holder for more-button metadata whose only field, events, is optional.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerMoreButtonMetadata(
  @param:Json(name = "events")
  val events: CoreContainerMoreButtonMetadataEvents? = null
)
