/*
 * Models a goods review with required rating, qnaList and text, plus an optional style whose
 * default of null applies when JSON omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewReviewReviewIdV1GoodsReview(
    @Json(name = "rating") public val rating: Int,
    @Json(name = "qnaList") public val qnaList: List<ApiViewReviewV1GoodsReviewQnaList>,
    @Json(name = "text") public val text: ApiViewReviewV1GoodsReviewText,
    @Json(name = "style") public val style: ApiViewReviewReviewIdV1GoodsReviewStyle? = null
)
