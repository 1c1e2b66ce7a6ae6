/*
 * Carries the image id of a circle-shaped header icon as JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerHeaderCircleIcon(
        @Json(name = "imageId")
        val imageId: String
)
