/*
 * Pairs the log data for a carousel item's view and click; both members are required.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactEventCarouselItemMetadataEvents(
    @Json(name = "view")
    val view: EventLogData,

    @Json(name = "click")
    val click: EventLogData
)
