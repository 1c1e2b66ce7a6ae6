/*
 * Wraps the events object found under the key events of carousel item metadata.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactStyleCarouselItemMetadata(
    @Json(name = "events")
    val events: CompactStyleCarouselItemMetadataEvents
)
