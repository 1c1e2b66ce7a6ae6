/*
 * Holds a style's optional picture and video; omitting either from JSON leaves it null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleMedia(
  @Json(name = "picture")
  val picture: Picture? = null,
  @Json(name = "video")
  val video: GetStyleDetailV1ResponseStyleVideo? = null
)
