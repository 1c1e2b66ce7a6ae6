package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param id "옵션 ID"
 * @param choices "옵션 선택값 목록 (예. S사이즈/화이트)"
 */
@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption(
    /* "옵션 ID" */
    @Json(name = "id") val id: kotlin.Int,
    /* "옵션 선택값 목록 (예. S사이즈/화이트)" */
    @Json(name = "choices") val choices: List<GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices>
)
