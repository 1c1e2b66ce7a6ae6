/*
 * Models a JSON object whose only field, noLikeToCancel, is an optional string that defaults to
 * null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CancelGoodsReviewLikeV1Api400ResponseErrors(
    @Json(
        name = "noLikeToCancel",
    )
    public val noLikeToCancel: String? = null,
)
