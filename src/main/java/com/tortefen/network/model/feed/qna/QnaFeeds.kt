package com.tortefen.network.model.feed.qna

import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.style.BaseStyle

/**
 * QNA 목록
 */
data class QnaFeeds(
    val paging: Paging? = null,
    val data: List<BaseStyle>? = null,
    val total: Int = 0,
    val reactionsMap: StyleMyReactionsMap? = null
)
