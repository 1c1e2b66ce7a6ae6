/*
 * Holds a style review made of a required integer id and a required Media list.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLatestGoodsReview200V1StyleReview(
  @Json(name = "id")
  val id: Int,
  @Json(name = "media")
  val media: List<Media>
)
