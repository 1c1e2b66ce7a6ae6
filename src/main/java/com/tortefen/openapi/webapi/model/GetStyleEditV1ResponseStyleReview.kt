package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param rating "별점"
 * @param qnaList "판매자 Q&A 목록"
 * @param goods "리뷰가 달린 굿즈 정보"
 */
@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleReview(
    /* "별점" */
    @Json(name = "rating") val rating: kotlin.Int?,
    /* "판매자 Q&A 목록" */
    @Json(name = "qnaList") val qnaList: List<ReviewQnA>,
    /* "리뷰가 달린 굿즈 정보" */
    @Json(name = "goods") val goods: GetStyleEditV1ResponseStyleReviewGoods
)
