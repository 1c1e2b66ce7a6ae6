/*
 * Holds one page of feed components; nextKey is null when the JSON omits it, and Moshi generates
 * the adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeed(
    @Json(name = "items")
    val items: List<FeedComponent>,
    @Json(name = "nextKey")
    val nextKey: String? = null
)
