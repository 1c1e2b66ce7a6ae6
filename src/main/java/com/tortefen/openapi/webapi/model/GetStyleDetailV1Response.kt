package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 스타일 조회
 *
 * @param style 스타일
 */
@JsonClass(generateAdapter = true)
data class GetStyleDetailV1Response(
    /* 스타일 */
    @Json(name = "style")
    val style: GetStyleDetailV1ResponseStyle
)
