/*
 * Holds the optional "events" of a carousel's metadata. Omitted or null JSON leaves events null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompactEditorContentCarouselMetadata(
    @Json(name = "events")
    public val events: CompactEditorContentCarouselMetadataEvents? = null,
)
