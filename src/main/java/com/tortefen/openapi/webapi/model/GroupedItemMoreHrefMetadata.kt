/*
 * Holds optional events, which is null when the events key is absent from JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedItemMoreHrefMetadata(
    @Json(name = "events")
    val events: GroupedItemMoreHrefMetadataEvents? = null,
)
