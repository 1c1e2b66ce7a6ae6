/*
 * Describes one group title: required text, header link and metadata, with optional bubbleText
 * that defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedStylesItemTitle(

    @Json(name = "title")
    val title: String,

    @Json(name = "headerHref")
    val headerHref: GroupedStylesItemGroupTitleHeaderHref,

    @Json(name = "metadata")
    val metadata: GroupedStylesItemTitleMetadata,

    @Json(name = "bubbleText")
    val bubbleText: String? = null

)
