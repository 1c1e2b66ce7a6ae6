/*
 * Holds a titled carousel of compact goods; JSON must supply both title and items.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerCompactGoodsCarouselItem(
    @Json(name = "title")
    val title: String,
    @Json(name = "items")
    val items: List<CoreContainerCompactGoods>
)
