/*
 * Pairs a required label with its HomeCatalogsItem list, from "label" and "catalogs".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeCatalogsData(
    @Json(name = "label") val label: String,
    @Json(name = "catalogs") val catalogs: List<HomeCatalogsItem>
)
