/*
 * Holds a style's integer id and its media list, both required; Moshi generates its adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GoodsReviewUpdate200V1Style(
  @Json(name = "id") public val id: Int,
  @Json(name = "media") public val media: List<Media>
)
