/*
 * Wraps one required errors value, which has no default and must not be null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPasswordResetTokenErrorResponse(
    @Json(name = "errors")
    val errors: SendPasswordResetTokenErrors
)
