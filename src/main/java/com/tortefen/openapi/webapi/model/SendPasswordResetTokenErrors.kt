/*
 * Collects optional error values under three keys, each null by default, so a JSON object may
 * carry any subset of them.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPasswordResetTokenErrors(
    @Json(name = "userNotFounded")
    val userNotFounded: String? = null,
    @Json(name = "usernameOrEmailRequired")
    val usernameOrEmailRequired: String? = null,
    @Json(name = "userHasInvalidEmailFormat")
    val userHasInvalidEmailFormat: UserHasInvalidEmailFormat? = null,
)
