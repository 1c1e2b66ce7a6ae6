/*
 * Model of one brand entry; the JSON key __type__ maps to type, and id and name default to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiViewStyleStyleIdV1StyleBrands(
	@Json(name = "__type__")
	val type: String,
	@Json(name = "category")
	val category: String,
	@Json(name = "id")
	val id: Int? = null,
	@Json(name = "name")
	val name: String? = null
)
