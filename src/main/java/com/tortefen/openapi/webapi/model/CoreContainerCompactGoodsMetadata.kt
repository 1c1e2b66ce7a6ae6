/*
 * Holds the events object nested under a goods entry's metadata key in JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerCompactGoodsMetadata(
        @Json(name = "events") val events: CoreContainerCompactGoodsMetadataEvents
)
