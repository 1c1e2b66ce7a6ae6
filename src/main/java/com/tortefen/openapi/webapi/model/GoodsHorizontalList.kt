/*
 * Immutable model of a titled horizontal row of goods items, read from and written to JSON through
 * Moshi.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsHorizontalList(
        @Json(name = "title") val title: String,
        @Json(name = "items") val items: List<GoodsListItem>
)
