/*
 * Holds optional group event data, read and written as JSON through a Moshi-generated adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupMetadata(
    @Json(name = "events")
    val events: SubgroupContainerGroupMetadataEvents? = null
)
