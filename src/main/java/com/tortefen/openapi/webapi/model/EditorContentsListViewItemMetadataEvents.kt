/*
 * Moshi model for an item events object whose "click" field is required and non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorContentsListViewItemMetadataEvents(
    @Json(name = "click")
    val click: EventLogData
)
