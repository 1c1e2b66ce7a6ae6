/*
 * A goods review with a required integer id and a nullable style object.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsReviewCreate201ResponseGoodsReview (

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "style")
    val style: GoodsReviewCreate201ResponseGoodsReviewStyle?

)
