/*
 * Moshi model of one form field in an ad join event. name and data default to null when absent,
 * while the other keys are non-null and have no defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdJoinEventForm(
    @Json(name = "id") val id: Int,
    @Json(name = "required") val required: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "data") val data: List<String>? = null
)
