/*
 * Immutable MvRx state for the Q&A feed screen, holding the first-page and next-page requests
 * separately, the loaded feed items, the total, the next-page URL and the sort order, which
 * defaults to newest first.
 */
package com.tortefen.android.feature.feed.qna.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.feed.qna.SortType
import com.tortefen.network.model.feed.qna.QnaFeeds
import com.tortefen.network.model.style.BaseStyle

data class QnaState(
    val fetchRequest: Async<QnaFeeds> = Uninitialized,
    val fetchNextRequest: Async<QnaFeeds> = Uninitialized,

    val questionFeeds: List<BaseStyle> = emptyList(),
    val total: Int = 0,
    val nextUrl: String? = null,
    val sortType: SortType = SortType.NEWEST
) : MvRxState
