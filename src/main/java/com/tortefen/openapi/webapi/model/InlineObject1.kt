/*
 * Wraps one required UserBodySpec under the JSON key bodySpec, with no default value.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class InlineObject1(
        @Json(name = "bodySpec") val bodySpec: UserBodySpec
)
