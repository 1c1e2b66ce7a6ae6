/*
 * Pairs the event log data for clicking a header's title and its more link.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerHeaderMetadataEvents(
        @Json(name = "clickTitle") val clickTitle: EventLogData,
        @Json(name = "clickMore") val clickMore: EventLogData
)
