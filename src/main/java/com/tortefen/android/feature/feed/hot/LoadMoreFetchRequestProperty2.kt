package com.tortefen.android.feature.feed.hot

/**
 * Shared property reference to HotFeedState.loadMoreFetchRequest, usable as a getter function.
 */
internal val LoadMoreFetchRequestProperty2 = HotFeedState::loadMoreFetchRequest
