/*
 * Immutable screen state for the fashion feed, read and replaced through copy by
 * FashionFeedViewModel.
 */
package com.tortefen.android.feature.feed.fashion

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.feed.banner.v1.Banner
import com.tortefen.network.model.feed.fashion.FashionHashtag

data class FashionFeedState(
    // request states
    val initialAsync: Async<Long> = Uninitialized,
    val loadMoreAsync: Async<Unit> = Uninitialized,

    // data
    val banners: List<Banner>? = null,
    val currentBannerPosition: Int = 0,
    val hashtags: List<FashionHashtag>? = null,
    val nextUrl: String? = null
) : MavericksState
