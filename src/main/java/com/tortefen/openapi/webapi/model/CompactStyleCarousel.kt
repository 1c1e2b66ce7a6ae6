/*
 * Holds one style carousel: a title, its items and an optional moreHref that defaults to null when
 * absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactStyleCarousel(
    @param:Json(name = "title")
    val title: String,
    @param:Json(name = "items")
    val items: List<CompactStyleCarouselItem>,
    @param:Json(name = "moreHref")
    val moreHref: String? = null
)
