/*
 * Describes one post in a two-grid container as read from JSON: a numeric id, an image id, a
 * title, a description, an href and the required metadata, none nullable.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoreContainerTwoGridPost(
  @Json(name = "postId")
  public val postId: Int,
  @Json(name = "imageId")
  public val imageId: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "description")
  public val description: String,
  @Json(name = "href")
  public val href: String,
  @Json(name = "metadata")
  public val metadata: CoreContainerTwoGridPostMetadata,
)
