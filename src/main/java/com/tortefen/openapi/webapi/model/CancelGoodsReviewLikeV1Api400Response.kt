/*
 * Models a JSON object with one optional "errors" field, which is null when the key is absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CancelGoodsReviewLikeV1Api400Response(
    @Json(
        name = "errors",
    )
    public val errors: CancelGoodsReviewLikeV1Api400ResponseErrors? = null,
)
