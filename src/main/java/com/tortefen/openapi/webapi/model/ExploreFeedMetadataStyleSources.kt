package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * @param styleId 스타일 아이디
 * @param source 소스
 */
@JsonClass(generateAdapter = true)
data class ExploreFeedMetadataStyleSources(
    /* 스타일 아이디 */
    @Json(name = "styleId")
    val styleId: Int,
    /* 소스 */
    @Json(name = "source")
    val source: String
)
