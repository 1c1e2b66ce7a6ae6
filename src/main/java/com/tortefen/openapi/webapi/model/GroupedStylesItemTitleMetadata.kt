package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent "events" key leaves the declared default, null.
 */
@JsonClass(generateAdapter = true)
data class GroupedStylesItemTitleMetadata(
    /**
     * '메타 정보'으로부터 얻을 수있는 '이벤트 로그 데이터'
     */
    @Json(name = "events")
    val events: GroupedStylesItemTitleMetadataEvents? = null
)
