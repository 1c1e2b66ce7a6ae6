/*
 * Moshi model for list view metadata whose optional "events" field defaults to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorContentsListViewMetadata(
    @Json(name = "events")
    val events: EditorContentsListViewMetadataEvents? = null
)
