/*
 * Holds one required, non-null bodySpec, read from and written to the JSON key "bodySpec".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutMyBodySpec201Response (

    @Json(name = "bodySpec")
    val bodySpec: UserBodySpec

)
