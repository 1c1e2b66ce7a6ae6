/*
 * brandId may be null or absent; name must be a non-null string.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStylePartnership(
  @Json(name = "brandId")
  val brandId: Int?,
  @Json(name = "name")
  val name: String
)
