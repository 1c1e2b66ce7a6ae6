/*
 * Moshi model of an ad join event that maps id, name, form entries and privacy from JSON keys of
 * the same names, with a generated adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdJoinEvent(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "form") val form: List<AdJoinEventForm>,
    @Json(name = "privacy") val privacy: AdJoinEventPrivacy
)
