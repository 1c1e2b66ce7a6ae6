/*
 * Pairs two required CoreContainerTwoGridPost values, serialized under the keys firstPost and
 * secondPost.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridPostsItem(
    @Json(name = "firstPost")
    val firstPost: CoreContainerTwoGridPost,

    @Json(name = "secondPost")
    val secondPost: CoreContainerTwoGridPost
)
