package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 리뷰 답변 저장
 */
@JsonClass(generateAdapter = true)
data class GoodsReviewUpdate400V1Response(
    @Json(name = "errors")
    val errors: GoodsReviewUpdate400V1Errors
)
