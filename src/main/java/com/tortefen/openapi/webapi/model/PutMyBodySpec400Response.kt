/*
 * Wraps optional validation errors under the key "errors"; if the key is absent, errors stays null
 * through its default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutMyBodySpec400Response (

    @Json(name = "errors")
    val errors: PutMyBodySpec400Errors? = null

)
