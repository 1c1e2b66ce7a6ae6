/*
 * Models one carousel event entry for Moshi JSON mapping: six fields must be present, while reward
 * and label may be omitted and then default to null, and metadata nests the view and click log
 * data.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactEventCarouselItem(
    @Json(name = "eventId")
    val eventId: Int,

    @Json(name = "titlePrefix")
    val titlePrefix: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "imageId")
    val imageId: String,

    @Json(name = "href")
    val href: String,

    @Json(name = "metadata")
    val metadata: CompactEventCarouselItemMetadata,

    @Json(name = "reward")
    val reward: String? = null,

    @Json(name = "label")
    val label: String? = null
)
