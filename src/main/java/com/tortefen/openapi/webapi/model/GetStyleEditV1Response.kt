/*
 * Wraps a style edit result under the single JSON key style.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleEditV1Response(

    @Json(name = "style")
    val style: GetStyleEditV1ResponseStyle
)
