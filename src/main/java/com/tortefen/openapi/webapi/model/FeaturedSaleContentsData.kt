/*
 * Holds one featured sale entry whose type is read from the __type__ key; all four fields are
 * required.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedSaleContentsData(
  @Json(name = "__type__")
  val type: String,
  @Json(name = "id")
  val id: Int,
  @Json(name = "title")
  val title: String,
  @Json(name = "content")
  val content: Map<String, Any>,
)
