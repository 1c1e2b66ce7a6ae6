/*
 * Wraps the required click event data under the JSON key click.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedItemMoreHrefMetadataEvents(
    @Json(name = "click")
    val click: EventLogData,
)
