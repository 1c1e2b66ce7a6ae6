/*
 * Wraps a list of FeaturedSaleContentsData entries with paging details, both read from required
 * response keys.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedSaleContentsResponse(
  @Json(name = "data")
  val `data`: List<FeaturedSaleContentsData>,
  @Json(name = "paging")
  val paging: FeaturedSaleContentsResponsePaging,
)
