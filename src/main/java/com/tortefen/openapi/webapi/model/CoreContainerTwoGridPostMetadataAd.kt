/*
 * Holds the two ad tracking payloads, one for view and one for click, both required.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoreContainerTwoGridPostMetadataAd(
  @Json(name = "view")
  public val `view`: AdTrackingData,
  @Json(name = "click")
  public val click: AdTrackingData,
)
