/*
 * Holds one media entry with an optional video and an optional picture, both
 * ApiViewReviewReviewIdV1GoodsReviewStyleVideo and defaulting to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewReviewReviewIdV1GoodsReviewStyleMedia(
    @Json(name = "video")

    val video: ApiViewReviewReviewIdV1GoodsReviewStyleVideo? = null,
    @Json(name = "picture")

    val picture: ApiViewReviewReviewIdV1GoodsReviewStyleVideo? = null
)
