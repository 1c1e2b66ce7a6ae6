/*
 * Describes a goods review for Moshi: option id, rating and text are required, while the question
 * list and style may be absent and default to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiViewReviewV1GoodsReview(
    @Json(name = "orderItemOptionId")
    val orderItemOptionId: Int,
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "text")
    val text: ApiViewReviewV1GoodsReviewText,
    @Json(name = "qnaList")
    val qnaList: kotlin.collections.List<ApiViewReviewV1GoodsReviewQnaList>? = null,
    @Json(name = "style")
    val style: ApiViewReviewV1GoodsReviewStyle? = null
)
