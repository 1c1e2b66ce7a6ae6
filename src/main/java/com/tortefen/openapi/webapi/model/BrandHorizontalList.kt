/*
 * Holds one titled horizontal row of brand items for JSON binding; listUrl may be omitted and then
 * defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandHorizontalList(
    @Json(name = "title")
    val title: String,
    @Json(name = "items")
    val items: List<BrandListItem>,
    @Json(name = "listUrl")
    val listUrl: String? = null
)
