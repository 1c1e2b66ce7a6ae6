/*
 * Wraps one entry of the response list and holds a single required goods object read from the
 * goods key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReviewableOptions200V1Reviewable(
	@Json(name = "goods")
	val goods: GetReviewableOptions200V1Goods
)
