/*
 * Card holding an image id, a link and metadata, all required and non-null when Moshi reads it
 * from JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupThreeGridCard(
  @Json(name = "imageId")
  val imageId: String,
  @Json(name = "href")
  val href: String,
  @Json(name = "metadata")
  val metadata: SubgroupContainerGroupThreeGridCardMetadata
)
