/*
 * Holds the Mavericks state of the beauty feed. It tracks three async requests (the first feed
 * page, an initial fetch and later pages), the loaded contents with their next-page URL, the
 * best-goods overview, the view mode and the top banner carousel position.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.banner.v1.Banner
import com.tortefen.network.model.feed.beauty.BeautyContents
import com.tortefen.network.model.feed.beauty.BeautyFeeds
import com.tortefen.network.model.feed.beauty.BestBeautyGoodsOverviews

/**
 * Every field has a default, so an empty constructor gives the state before any request: all Async
 * values are Uninitialized and the lists are empty.
 */
data class BeautyFeedState(
    val fetchRequest: Async<BeautyFeeds> = Uninitialized,
    val initialFetchRequest: Async<Long> = Uninitialized,
    val fetchNextRequest: Async<BeautyContents> = Uninitialized,
    val bestBeautyGoodsOverviews: BestBeautyGoodsOverviews? = null,
    val contents: List<BaseContent> = emptyList(),
    val contentsNextUrl: String? = null,
    val viewMode: Int = 0,

    val topBanners: List<Banner> = emptyList(),
    val currentTopBannerPosition: Int = 0,
) : MavericksState
