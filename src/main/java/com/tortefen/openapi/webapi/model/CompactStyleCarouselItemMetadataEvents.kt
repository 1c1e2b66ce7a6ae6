/*
 * Groups three EventLogData values stored under the JSON keys view, clickStyle and clickUser; none
 * may be null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactStyleCarouselItemMetadataEvents(
    @Json(name = "view")
    val view: EventLogData,
    @Json(name = "clickStyle")
    val clickStyle: EventLogData,
    @Json(name = "clickUser")
    val clickUser: EventLogData
)
