/*
 * Top-level response model: a required list of reviewables, required paging, and an optional total
 * that defaults to null when omitted.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReviewableOptions200V1Response(
	@Json(name = "reviewableList")
	val reviewableList: List<GetReviewableOptions200V1Reviewable>,
	@Json(name = "paging")
	val paging: GetReviewableOptions200V1Paging,
	@Json(name = "total")
	val total: GetReviewableOptions200V1Total? = null
)
