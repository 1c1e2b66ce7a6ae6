/*
 * Wraps the click event log data found under the metadata's events key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerCompactGoodsMetadataEvents(
        @Json(name = "click") val click: EventLogData
)
