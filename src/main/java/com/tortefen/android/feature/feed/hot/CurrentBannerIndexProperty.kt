package com.tortefen.android.feature.feed.hot

/**
 * Shared property reference to HotFeedState.currentBannerIndex, usable as a getter function.
 */
internal val CurrentBannerIndexProperty = HotFeedState::currentBannerIndex
