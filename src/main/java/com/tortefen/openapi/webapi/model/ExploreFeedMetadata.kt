package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * @param styleSources 스타일 소스
 */
@JsonClass(generateAdapter = true)
data class ExploreFeedMetadata(
    /* 스타일 소스 */
    @Json(name = "styleSources")
    val styleSources: List<ExploreFeedMetadataStyleSources>? = null
)
