/*
 * Moshi model pairing required "events" data with optional "ad" data, which is null whenever the
 * JSON omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridStyleMetadata(
    @Json(name = "events")
    val events: CoreContainerTwoGridStyleMetadataEvents,
    @Json(name = "ad")
    val ad: CoreContainerTwoGridStyleMetadataAd? = null
)
