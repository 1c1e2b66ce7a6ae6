/*
 * Holds an optional username and email, each null by default; Moshi maps it through
 * InlineObjectJsonAdapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class InlineObject(
        @Json(name = "username") val username: String? = null,
        @Json(name = "email") val email: String? = null
)
