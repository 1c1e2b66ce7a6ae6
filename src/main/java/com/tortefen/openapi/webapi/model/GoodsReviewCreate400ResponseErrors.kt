/*
 * Models the errors object in a 400 response to goods review creation, decoded by Moshi through a
 * generated adapter. Every field is nullable and defaults to null, so a response carries only the
 * keys that apply. Four fields hold nested error objects; the rest hold plain strings.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsReviewCreate400ResponseErrors (
    @Json(name = "message")
    val message: kotlin.String? = null,
    @Json(name = "invalidRatingRange")
    val invalidRatingRange: kotlin.String? = null,
    @Json(name = "notFoundOrderItemOptionId")
    val notFoundOrderItemOptionId: kotlin.String? = null,
    @Json(name = "shortTextReview")
    val shortTextReview: GoodsReviewCreate400ResponseErrorsShortTextReview? = null,
    @Json(name = "notOwnerOfOrderItemOption")
    val notOwnerOfOrderItemOption: kotlin.String? = null,
    @Json(name = "failStyleCreation")
    val failStyleCreation: GoodsReviewCreate400ResponseErrorsFailStyleCreation? = null,
    @Json(name = "notFoundQuestion")
    val notFoundQuestion: GoodsReviewCreate400ResponseErrorsNotFoundQuestion? = null,
    @Json(name = "notAnswerToQuestion")
    val notAnswerToQuestion: GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion? = null
)
