package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * text, goods and qnaList are required; rating may be null, and style may be absent.
 */
@JsonClass(generateAdapter = true)
data class GetGoodsReviewV1GoodsReview(
    @Json(name = "text")
    val text: GetGoodsReviewV1Text,
    @Json(name = "goods")
    val goods: GetGoodsReviewV1Goods,
    @Json(name = "rating")
    val rating: Int?,
    @Json(name = "qnaList")
    val qnaList: List<ReviewQnA>,
    @Json(name = "style")
    val style: GetGoodsReviewV1Style? = null
)
