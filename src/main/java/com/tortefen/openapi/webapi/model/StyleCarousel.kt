/*
 * A titled list of StyleCarouselItem entries plus a nextKey string, with all three fields
 * non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleCarousel(
    @Json(name = "title")
    val title: String,
    @Json(name = "items")
    val items: List<StyleCarouselItem>,
    @Json(name = "nextKey")
    val nextKey: String
)
