/*
 * JSON model of a group: a required styles list, plus relatedGoods and moreHref that default to
 * null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedItem(
    @Json(name = "styles")
    val styles: List<GroupedStyleItemStyle>,
    @Json(name = "relatedGoods")
    val relatedGoods: List<CoreContainerCompactGoods>? = null,
    @Json(name = "moreHref")
    val moreHref: GroupedItemMoreHref? = null,
)
