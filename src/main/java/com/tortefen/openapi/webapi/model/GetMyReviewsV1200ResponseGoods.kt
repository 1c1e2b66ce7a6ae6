/*
 * Describes one goods item read from JSON; all four fields are non-null, and the matching adapter
 * rejects input that omits any of them or gives null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyReviewsV1200ResponseGoods(

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "name")
    val name: kotlin.String,

    @Json(name = "picture")
    val picture: Picture,

    @Json(name = "orderItemOption")
    val orderItemOption: GetMyReviewsV1200ResponseReviewGoodsOrderItemOption

)
