package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 상품 리뷰 편집
 */
@JsonClass(generateAdapter = true)
data class GoodsReviewUpdateV1Request(
    @Json(name = "goodsReview")
    val goodsReview: ApiViewReviewReviewIdV1GoodsReview
)
