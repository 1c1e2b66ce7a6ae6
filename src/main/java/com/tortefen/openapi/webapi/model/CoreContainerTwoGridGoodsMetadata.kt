/*
 * Single-field holder for the required events object under the key events.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridGoodsMetadata(
    @Json(name = "events")
    val events: CoreContainerTwoGridGoodsMetadataEvents
)
