/*
 * Wraps a carousel item's event logging data; events must be present in JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactEventCarouselItemMetadata(
    @Json(name = "events")
    val events: CompactEventCarouselItemMetadataEvents
)
