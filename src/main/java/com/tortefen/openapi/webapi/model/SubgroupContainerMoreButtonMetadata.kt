/*
 * A Moshi-serialized holder for the more button's events object, which becomes null when the JSON
 * omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerMoreButtonMetadata(

    /** 이벤트 집합 객체 */
    @param:Json(name = "events")
    val events: SubgroupContainerMoreButtonMetadataEvents? = null
)
