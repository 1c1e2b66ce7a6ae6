/*
 * Three non-null strings for a link (display URL, landing URL and title), none with a default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleOutlink(
  @Json(name = "displayUrl")
  val displayUrl: String,
  @Json(name = "landingUrl")
  val landingUrl: String,
  @Json(name = "title")
  val title: String
)
