/*
 * Moshi model wrapping the required events object, which holds the click event.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerThreeGridGoodsMetadata(
    @Json(name = "events")
    val events: CoreContainerThreeGridGoodsMetadataEvents
)
