/*
 * Pairs a brand's numeric id with its name; neither property can be null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleBrand(

    @Json(name = "id")
    val id: Int,

    @Json(name = "name")
    val name: String
)
