/*
 * Models the error body of a 400 reply to a review update: a required message plus six optional
 * fields that all default to null. The @JsonClass annotation has Moshi generate
 * GoodsReviewUpdate400V1ErrorsJsonAdapter for it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class GoodsReviewUpdate400V1Errors (
    @Json(name = "message") val message: kotlin.String,
    @Json(name = "invalidRatingRange") val invalidRatingRange: kotlin.String? = null,
    @Json(name = "shortTextReview") val shortTextReview: GoodsReviewCreate400ResponseErrorsShortTextReview? = null,
    @Json(name = "notOwnerOfReview") val notOwnerOfReview: kotlin.String? = null,
    @Json(name = "failStyleCreation") val failStyleCreation: GoodsReviewUpdate400V1FailStyleCreation? = null,
    @Json(name = "notFoundQuestion") val notFoundQuestion: GoodsReviewUpdate400V1NotFoundQuestion? = null,
    @Json(name = "notAnswerToQuestion") val notAnswerToQuestion: GoodsReviewUpdate400V1NotAnswerToQuestion? = null
)
