/*
 * Holds the metadata of a carousel item, whose only field is the required events record.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class CompactEditorContentCarouselItemMetadata (

    @Json(name = "events")
    val events: CompactEditorContentCarouselItemMetadataEvents

)
