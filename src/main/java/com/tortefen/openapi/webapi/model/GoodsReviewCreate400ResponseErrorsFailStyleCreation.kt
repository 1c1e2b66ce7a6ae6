package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 코디 작성 실패
 */

@JsonClass(generateAdapter = true)
data class GoodsReviewCreate400ResponseErrorsFailStyleCreation (
    @Json(name = "description")
    val description: kotlin.String? = null
)
