/*
 * Models an errors object with one optional notOwnerOfReview string, which is null when the key is
 * absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeleteGoodsReview400V1Errors(
    @Json(name = "notOwnerOfReview")
    public val notOwnerOfReview: kotlin.String? = null,
)
