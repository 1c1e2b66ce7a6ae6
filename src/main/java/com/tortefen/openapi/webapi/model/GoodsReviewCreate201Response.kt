/*
 * Wraps a single required goodsReview object stored under the JSON key goodsReview.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsReviewCreate201Response (

    @Json(name = "goodsReview")
    val goodsReview: GoodsReviewCreate201ResponseGoodsReview

)
