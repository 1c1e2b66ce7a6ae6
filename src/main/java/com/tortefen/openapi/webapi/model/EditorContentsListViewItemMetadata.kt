/*
 * Moshi model for an item metadata object whose optional "events" field defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorContentsListViewItemMetadata(
    @Json(name = "events")
    val events: EditorContentsListViewItemMetadataEvents? = null
)
