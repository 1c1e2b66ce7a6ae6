/*
 * A Moshi-serialized events wrapper whose click entry is required, so a missing or null click
 * makes parsing fail.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerMoreButtonMetadataEvents(

    /** 클릭 이벤트 */
    @param:Json(name = "click")
    val click: EventLogData
)
