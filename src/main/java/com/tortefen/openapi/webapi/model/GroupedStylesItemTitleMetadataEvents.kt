package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * '메타 정보'으로부터 얻을 수있는 '이벤트 로그 데이터'
 *
 * @param click 스타일카드 그룹 타이틀 클릭 이벤트로그 입니다.
 */
@JsonClass(generateAdapter = true)
data class GroupedStylesItemTitleMetadataEvents(
    @Json(name = "click")
    val click: EventLogData
)
