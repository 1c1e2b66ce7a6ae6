/*
 * Moshi model holding a single required EventLogData value under the JSON key "click".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridStyleMetadataEvents(
    @Json(name = "click")
    val click: EventLogData
)
