/*
 * Wraps the image id string read from the imageId JSON key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerHeaderSquareIcon(
        @Json(name = "imageId") val imageId: String
)
