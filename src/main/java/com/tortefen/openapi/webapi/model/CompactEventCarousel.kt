/*
 * Models a titled carousel of event items for Moshi JSON mapping; a missing moreHref becomes null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactEventCarousel(
    @Json(name = "title")
    val title: String,

    @Json(name = "items")
    val items: List<CompactEventCarouselItem>,

    @Json(name = "moreHref")
    val moreHref: String? = null
)
