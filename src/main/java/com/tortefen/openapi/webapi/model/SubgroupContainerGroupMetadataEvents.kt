/*
 * Optional click and view event data for a group, each defaulting to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupMetadataEvents(
    @Json(name = "click")
    val click: EventLogData? = null,
    @Json(name = "view")
    val view: EventLogData? = null
)
