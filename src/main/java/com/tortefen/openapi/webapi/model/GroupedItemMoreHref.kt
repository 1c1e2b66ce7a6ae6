/*
 * JSON model for a group's more link: title and href strings plus metadata, all required and
 * non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedItemMoreHref(
    @Json(name = "title")
    val title: String,
    @Json(name = "href")
    val href: String,
    @Json(name = "metadata")
    val metadata: GroupedItemMoreHrefMetadata,
)
