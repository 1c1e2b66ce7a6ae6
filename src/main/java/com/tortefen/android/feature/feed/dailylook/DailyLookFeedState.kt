/*
 * Immutable MvRx state for the daily-look feed screen: the status of the first-page, next-page and
 * initial requests, plus the loaded styles, banners, paging and help URLs, and the top-banner
 * carousel position.
 */
package com.tortefen.android.feature.feed.dailylook

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.feed.banner.FeedBanner
import com.tortefen.network.model.feed.banner.FeedBanners
import com.tortefen.network.model.feed.banner.v1.Banner
import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import com.tortefen.network.model.style.BaseStyle

data class DailyLookFeedState(
    val fetchRequest: Async<Pair<DailyLookFeeds, FeedBanners>> = Uninitialized,
    val fetchNextRequest: Async<DailyLookFeeds> = Uninitialized,
    val initialFetchRequest: Async<Long> = Uninitialized,
    val feeds: List<BaseStyle> = emptyList(),
    val banners: List<FeedBanner> = emptyList(),
    val rankedStyleCount: Int = 30,
    val nextUrl: String? = null,
    val helpUrl: String? = null,
    val topBanners: List<Banner> = listOf(),
    val currentTopBannerPosition: Int = 0
) : MvRxState
