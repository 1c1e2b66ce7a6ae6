/*
 * One group pairing a required header with required content; metadata is optional and becomes null
 * when its key is absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroup(
    @Json(name = "header")
    val header: SubgroupContainerGroupHeader,

    @Json(name = "content")
    val content: SubgroupContainerGroupContent,
    @Json(name = "metadata")
    val metadata: SubgroupContainerGroupMetadata? = null
)
