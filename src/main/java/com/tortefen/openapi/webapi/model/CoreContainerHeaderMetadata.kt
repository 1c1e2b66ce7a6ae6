/*
 * Holds the events object carried under a header's metadata key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerHeaderMetadata(
        @Json(name = "events") val events: CoreContainerHeaderMetadataEvents
)
