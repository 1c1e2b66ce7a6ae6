/*
 * Wraps a required events object; JSON lacking events cannot fill this non-null property.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedStylesItemTitleHrefMetadata(

    @Json(name = "events")
    val events: GroupedStylesItemTitleHrefMetadataEvents

)
