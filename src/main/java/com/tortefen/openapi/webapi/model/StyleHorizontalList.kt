/*
 * Immutable model for a titled horizontal list of StyleListItem, and listUrl may be omitted,
 * defaulting to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleHorizontalList(
    /**
     * 제목
     */
    @Json(name = "title") val title: String,
    /**
     * 리스트 아이템
     */
    @Json(name = "items") val items: List<StyleListItem>,
    /**
     * 리스트 URL (nullable)
     */
    @Json(name = "listUrl") val listUrl: String? = null,
)
