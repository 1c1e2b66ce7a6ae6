/*
 * Holds the optional total of the response as two integers, count and danchu, both non-null and
 * without defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReviewableOptions200V1Total(
	@Json(name = "count")
	val count: Int,
	@Json(name = "danchu")
	val danchu: Int
)
