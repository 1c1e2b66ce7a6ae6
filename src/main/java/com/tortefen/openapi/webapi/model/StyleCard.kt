package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param style 스타일 카드에 들어가는 스타일 정보
 */
@JsonClass(generateAdapter = true)
data class StyleCard(
    @Json(name = "style") val style: Style,
)
