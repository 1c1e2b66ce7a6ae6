/*
 * One item listed in a style, carried as three required JSON strings: brand, detail and category.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleItem(
    @Json(name = "brand") val brand: String,
    @Json(name = "detail") val detail: String,
    @Json(name = "category") val category: String
)
