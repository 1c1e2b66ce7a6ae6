/*
 * Holds a single non-null maskedEmail, the only key mapped for this type.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPasswordResetTokenResponse(
    @Json(name = "maskedEmail")
    val maskedEmail: String
)
