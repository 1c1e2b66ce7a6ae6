/*
 * Holds a nullable main text and sub text for a status display, each defaulting to a fixed Korean
 * string.
 */
package com.tortefen.network.model.feed.hot

data class DanchuEventStatus(
    val mainText: String? = "단추 지급 완료",
    val subText: String? = "땅을 파도 안나오는",
)
