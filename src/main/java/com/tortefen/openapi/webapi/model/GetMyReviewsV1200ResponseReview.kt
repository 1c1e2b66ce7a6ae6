/*
 * Holds one review entry from the my-reviews response, one property per JSON key; createdAt is an
 * OffsetDateTime, so the Moshi instance needs an adapter for that type, and style, text and rating
 * default to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
public data class GetMyReviewsV1200ResponseReview (

    @Json(name = "id")
    val id: Int,

    @Json(name = "goods")
    val goods: GetMyReviewsV1200ResponseGoods,

    @Json(name = "isLiked")
    val isLiked: Boolean,

    @Json(name = "likeCount")
    val likeCount: Int,

    @Json(name = "createdAt")
    val createdAt: OffsetDateTime,

    @Json(name = "answers")
    val answers: List<String>,

    @Json(name = "style")
    val style: GetMyReviewsV1200ResponseStyle? = null,

    @Json(name = "text")
    val text: GetMyReviewsV1200ResponseText? = null,

    @Json(name = "rating")
    val rating: Int? = null

)
