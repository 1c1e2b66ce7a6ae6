/*
 * One brand entry in a review's style: __type__ and category are required, while id and text
 * default to null when missing.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewReviewV1GoodsReviewStyleBrands(
  @Json(name = "__type__")
  val type: String,
  @Json(name = "category")
  val category: String,
  @Json(name = "id")
  val id: Int? = null,
  @Json(name = "text")
  val text: String? = null
)
