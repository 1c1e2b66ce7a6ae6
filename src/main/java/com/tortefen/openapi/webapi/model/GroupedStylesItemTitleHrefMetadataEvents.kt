package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * '메타 정보'으로부터 얻을 수있는 '이벤트 로그 데이터'
 *
 * @param clickTitle GroupedStyle 타이틀 클릭 이벤트로그 입니다.
 * @param clickMore GroupedStyle 더보기 클릭 이벤트로그 입니다.
 */
@JsonClass(generateAdapter = true)
data class GroupedStylesItemTitleHrefMetadataEvents(
    @Json(name = "clickTitle")
    val clickTitle: EventLogData,

    @Json(name = "clickMore")
    val clickMore: EventLogData
)
