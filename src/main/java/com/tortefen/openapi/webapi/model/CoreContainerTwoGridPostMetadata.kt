/*
 * Holds a post's metadata: events is required, while ad may be absent and then defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoreContainerTwoGridPostMetadata(
  @Json(name = "events")
  public val events: CoreContainerTwoGridPostMetadataEvents,
  @Json(name = "ad")
  public val ad: CoreContainerTwoGridPostMetadataAd? = null,
)
