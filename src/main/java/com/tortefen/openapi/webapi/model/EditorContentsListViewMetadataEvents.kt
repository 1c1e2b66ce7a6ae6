/*
 * Moshi model for list view events holding one required, non-null "click" entry.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorContentsListViewMetadataEvents(
    @Json(name = "click")
    val click: EventLogData
)
