/*
 * Models a styled grouped item for Moshi, where the first eight properties are required in JSON
 * and badgeText, badgeIcon and commentsCount default to null when their keys are absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to use a dedicated adapter class for this type.
 */
@JsonClass(generateAdapter = true)
data class GroupedStyleItemStyle(
  @Json(name = "styleId")
  val styleId: Int,
  @Json(name = "authorName")
  val authorName: String,
  @Json(name = "description")
  val description: String,
  @Json(name = "imageId")
  val imageId: String,
  @Json(name = "likeCount")
  val likeCount: Int,
  @Json(name = "liked")
  val liked: Boolean,
  @Json(name = "href")
  val href: String,
  @Json(name = "metadata")
  val metadata: GroupedStyleItemStyleMetadata,
  @Json(name = "badgeText")
  val badgeText: String? = null,
  @Json(name = "badgeIcon")
  val badgeIcon: GroupedStyleItemStyleBadgeIcon? = null,
  @Json(name = "commentsCount")
  val commentsCount: Int? = null
)
