/*
 * Holds one grouped-styles block: required lists of titles and items, plus an optional activeIndex
 * defaulting to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedStylesItem(

    @Json(name = "titles")
    val titles: List<GroupedStylesItemTitle>,

    @Json(name = "items")
    val items: List<GroupedItem>,

    @Json(name = "activeIndex")
    val activeIndex: Int? = null

)
