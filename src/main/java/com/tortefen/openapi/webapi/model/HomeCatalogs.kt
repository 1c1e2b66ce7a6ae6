/*
 * Holds the required list of HomeCatalogsData entries read from "data".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeCatalogs(
    @Json(name = "data") val data: List<HomeCatalogsData>
)
