/*
 * Wraps the required events object found in a feed component's metadata.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedComponentMetadata(
    @Json(name = "events")
    val events: FeedComponentMetadataEvents
)
