/*
 * Models a JSON object whose single required errors key is decoded as
 * CreateGoodsReviewLikeV1Api400ResponseErrors.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateGoodsReviewLikeV1Api400Response(
    @Json(name = "errors")
    public val errors: CreateGoodsReviewLikeV1Api400ResponseErrors,
)
