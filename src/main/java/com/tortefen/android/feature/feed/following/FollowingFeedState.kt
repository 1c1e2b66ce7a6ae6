/*
 * Holds the following screen's state: separate Async results for the first page and for later
 * pages, the nextUrl cursor, the feed items and side lists, and the flag that lets the fragment
 * show the collect guide tooltip.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.feed.following.FollowingFeeds
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

/**
 * For example, with items [style, brand, style], guideIndex keeps indices 0 and 2 and returns 2.
 */
data class FollowingFeedState(
    val fetchRequest: Async<FollowingFeeds> = Uninitialized,
    val fetchNextRequest: Async<FollowingFeeds> = Uninitialized,
    val nextUrl: String? = null,
    val followingFeeds: List<FeedItem> = emptyList(),
    val trendingBrands: List<Brand> = emptyList(),
    val trendingUsers: List<User> = emptyList(),
    val followingHashtags: List<HashtagItem> = emptyList(),
    val isReadyForCollectGuideTooltipVisible: Boolean = false
) : MavericksState {
    /** Index in followingFeeds of the second style, the card that shows the style card guide; -1 with fewer than two. */
    val guideIndex: Int
        get() = followingFeeds.withIndex().filter { it.value.data is BaseStyle }.getOrNull(1)?.index ?: -1
}
