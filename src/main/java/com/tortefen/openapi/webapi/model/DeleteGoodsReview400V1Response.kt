/*
 * Models a JSON object whose required errors key is decoded as DeleteGoodsReview400V1Errors.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeleteGoodsReview400V1Response(
    @Json(name = "errors")
    public val errors: DeleteGoodsReview400V1Errors,
)
