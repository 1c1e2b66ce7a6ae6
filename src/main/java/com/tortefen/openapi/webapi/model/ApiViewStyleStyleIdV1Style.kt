/*
 * Immutable Moshi-mapped style model: description and goodsIds are required, brands must be passed
 * but may be null, and partnership and review default to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewStyleStyleIdV1Style(
	@Json(name = "description")
	val description: String,
	@Json(name = "goodsIds")
	val goodsIds: List<Int>,
	@Json(name = "brands")
	val brands: List<ApiViewStyleStyleIdV1StyleBrands>?,
	@Json(name = "partnership")
	val partnership: ApiViewStyleStyleIdV1StylePartnership? = null,
	@Json(name = "review")
	val review: ApiViewStyleStyleIdV1StyleReview? = null
)
