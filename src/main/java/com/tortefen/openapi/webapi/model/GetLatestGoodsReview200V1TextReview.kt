/*
 * Holds a text review whose description is optional and defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLatestGoodsReview200V1TextReview(
  @Json(name = "description")
  val description: String? = null
)
