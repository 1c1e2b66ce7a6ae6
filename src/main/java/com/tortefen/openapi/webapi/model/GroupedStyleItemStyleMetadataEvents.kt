package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 이벤트 정보
 */
@JsonClass(generateAdapter = true)
data class GroupedStyleItemStyleMetadataEvents(
  @Json(name = "click")
  val click: EventLogData
)
