/*
 * Models an errors object with one optional alreadyLiked string that defaults to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateGoodsReviewLikeV1Api400ResponseErrors(
    @Json(name = "alreadyLiked")
    public val alreadyLiked: kotlin.String? = null,
)
