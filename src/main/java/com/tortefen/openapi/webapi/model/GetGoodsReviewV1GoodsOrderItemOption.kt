package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are required.
 */
@JsonClass(generateAdapter = true)
data class GetGoodsReviewV1GoodsOrderItemOption(
    @Json(name = "id")
    val id: Int,
    @Json(name = "choices")
    val choices: List<GetGoodsReviewV1OrderItemOptionChoice>
)
