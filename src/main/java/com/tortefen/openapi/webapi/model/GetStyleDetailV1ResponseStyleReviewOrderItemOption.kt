/*
 * Model for a review's chosen order item option, with a required integer id and a required list of
 * choices.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleReviewOrderItemOption(
        @Json(name = "id")
        val id: Int,
        @Json(name = "choices")
        val choices: List<GetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoice>
)
