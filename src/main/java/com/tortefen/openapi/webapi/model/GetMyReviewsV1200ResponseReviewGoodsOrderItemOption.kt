/*
 * Pairs an option id with its chosen entries for an ordered goods item; neither property has a
 * default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetMyReviewsV1200ResponseReviewGoodsOrderItemOption (

    @Json(name = "id")
    val id: Int,

    @Json(name = "choices")
    val choices: List<GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice>

)
