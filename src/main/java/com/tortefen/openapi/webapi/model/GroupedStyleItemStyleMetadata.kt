package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 스타일 아이템의 메타데이터
 */
@JsonClass(generateAdapter = true)
data class GroupedStyleItemStyleMetadata(
  /**
   * 이벤트 정보
   */
  @Json(name = "events")
  val events: GroupedStyleItemStyleMetadataEvents
)
