/*
 * Holds the banner screen's state: where the fetch is in its lifecycle, plus the banners loaded so
 * far, empty until the first success.
 */
package com.tortefen.android.feature.feed.home.banner.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.feed.banner.v1.Banner

data class HomeBannerState(val bannerRequest: Async<Unit> = Uninitialized,
                           val banners: List<Banner> = emptyList()) : MavericksState
