package com.tortefen.android.feature.feed.hot

/**
 * Shared property reference to HotFeedState.initialFetchRequest, usable as a getter function.
 */
internal val InitialFetchRequestProperty2 = HotFeedState::initialFetchRequest
