/*
 * A titled block holding a list of groups, with an optional moreButton that defaults to null when
 * the JSON omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainer(
    @Json(name = "title")
    val title: String,

    @Json(name = "groups")
    val groups: List<SubgroupContainerGroup>,

    @Json(name = "moreButton")
    val moreButton: SubgroupContainerMoreButton? = null
)
