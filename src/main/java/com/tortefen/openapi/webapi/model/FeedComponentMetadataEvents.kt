/*
 * Holds the required view event log data of a metadata events object.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedComponentMetadataEvents(
    @Json(name = "view")
    val view: EventLogData
)
