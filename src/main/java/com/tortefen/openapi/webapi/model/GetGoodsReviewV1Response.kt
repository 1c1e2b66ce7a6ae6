package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * @param goodsReview 상품 리뷰
 */
@JsonClass(generateAdapter = true)
data class GetGoodsReviewV1Response(
    @Json(name = "goodsReview")
    val goodsReview: GetGoodsReviewV1GoodsReview
) {

}
