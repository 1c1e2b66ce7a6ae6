/*
 * Holds one page of goods reviews read from JSON: the review list and paging data are required,
 * while total may be left out and then defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyReviewsV1200Response(

    @Json(name = "goodsReviews")
    val goodsReviews: kotlin.collections.List<GetMyReviewsV1200ResponseReview>,

    @Json(name = "paging")
    val paging: GetMyReviewsV1200ResponsePaging,

    @Json(name = "total")
    val total: GetMyReviewsV1200ResponseTotal? = null

)
