/*
 * A brand entry in which brandId is the only nullable field, and the JSON key __type__ maps to the
 * type property.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleBrand(
    @Json(name = "brandId")
    val brandId: Int?,
    @Json(name = "category")
    val category: String,
    @Json(name = "__type__")
    val type: String,
    @Json(name = "name")
    val name: String
)
