package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * create 400 status error response
 */
@JsonClass(generateAdapter = true)
data class GoodsReviewCreate400Response(
    @Json(name = "errors") val errors: GoodsReviewCreate400ResponseErrors? = null
)
