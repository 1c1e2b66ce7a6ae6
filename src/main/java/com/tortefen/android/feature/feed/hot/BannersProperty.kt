package com.tortefen.android.feature.feed.hot

/**
 * Shared property reference to HotFeedState.banners, usable as a getter function.
 */
internal val BannersProperty = HotFeedState::banners
