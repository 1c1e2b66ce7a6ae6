/*
 * Holds one home catalog entry read from JSON through a Moshi adapter that is generated at compile
 * time. Each property takes its value from the JSON key of the same name.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter treats every property without a default as required. A JSON object that
 * omits one of them, or sends null for it, fails to decode. Only coverImageId and closingDateTime
 * may be missing, and they then stay null.
 */
@JsonClass(generateAdapter = true)
data class HomeCatalogsItem (
        @Json(name = "id")
        val id: kotlin.Int,
        @Json(name = "type")
        val type: kotlin.String,
        @Json(name = "status")
        val status: kotlin.String,
        @Json(name = "title")
        val title: kotlin.String,
        @Json(name = "coverHidden")
        val coverHidden: kotlin.Boolean,
        @Json(name = "colorCode")
        val colorCode: kotlin.String,
        @Json(name = "landingUrl")
        val landingUrl: kotlin.String,
        @Json(name = "goodsCount")
        val goodsCount: kotlin.Int,
        @Json(name = "fixedGoodsIds")
        val fixedGoodsIds: kotlin.collections.List<kotlin.Int>,
        @Json(name = "shuffleGoodsIds")
        val shuffleGoodsIds: kotlin.collections.List<kotlin.Int>,
        @Json(name = "couponIds")
        val couponIds: kotlin.collections.List<kotlin.Int>,
        @Json(name = "coverImageId")
        val coverImageId: kotlin.String? = null,
        @Json(name = "closingDateTime")
        val closingDateTime: java.time.OffsetDateTime? = null
)
