/*
 * Holds a partnership: a nullable brandId with no default, plus required type and name strings.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStylePartnership(
        @Json(name = "brandId") val brandId: Int?,
        @Json(name = "type") val type: String,
        @Json(name = "name") val name: String
)
