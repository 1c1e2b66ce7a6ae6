package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param title "옵션 선택값 타이틀"
 * @param value "옵션 선택값 값"
 */
@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices(
    /* "옵션 선택값 타이틀" */
    @Json(name = "title") val title: kotlin.String,
    /* "옵션 선택값 값" */
    @Json(name = "value") val value: kotlin.String
)
