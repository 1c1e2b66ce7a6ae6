package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 코디해요 정보 (optional)
 * @param id 코디해요 ID
 * @param media 코디해요 미디어
 * @param brands 코디해요를 구성하는 브랜드
 */
@JsonClass(generateAdapter = true)
data class GetGoodsReviewV1Style(
    /* 코디해요 ID */
    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "media")
    val media: kotlin.collections.List<Media>? = null,

    /* 코디해요를 구성하는 브랜드 */
    @Json(name = "brands")
    val brands: kotlin.collections.List<StyleBrand>? = null
) {

}
