/*
 * Holds an order item option's numeric id and its list of choices, read and written through a
 * generated Moshi adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetLatestGoodsReview200V1GoodsOrderItemOption(
    @Json(name = "id")
    public val id: Int,
    @Json(name = "choices")
    public val choices: List<GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice>
)
