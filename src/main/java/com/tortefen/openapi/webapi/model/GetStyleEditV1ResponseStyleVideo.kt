/*
 * Holds a style video's id, cover picture, duration and original width and height, all required,
 * with JSON keys matching the property names.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleVideo(
  @Json(name = "id")
  val id: Int,
  @Json(name = "cover")
  val cover: Picture,
  @Json(name = "duration")
  val duration: Int,
  @Json(name = "originalWidth")
  val originalWidth: Int,
  @Json(name = "originalHeight")
  val originalHeight: Int
)
