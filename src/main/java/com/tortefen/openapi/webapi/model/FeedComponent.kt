/*
 * Describes one feed component for Moshi. type and metadata are required, while each of the five
 * container fields is optional and defaults to null when its key is absent. Nothing here links the
 * value of type to which container is filled.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedComponent (
    @Json(name = "type")
    val type:String ,
    @Json(name = "metadata")
    val metadata:FeedComponentMetadata ,
    @Json(name = "coreContainer")
    val coreContainer:CoreContainer? = null ,
    @Json(name="compactEventCarousel")
    val compactEventCarousel:CompactEventCarousel?=null ,
    @Json(name = "compactStyleCarousel")
    val compactStyleCarousel:CompactStyleCarousel?=null ,
    @Json(name = "compactEditorContentCarousel")
    val compactEditorContentCarousel:CompactEditorContentCarousel?=null ,
    @Json(name = "subgroupContainer")
    val subgroupContainer:SubgroupContainer? = null
)
