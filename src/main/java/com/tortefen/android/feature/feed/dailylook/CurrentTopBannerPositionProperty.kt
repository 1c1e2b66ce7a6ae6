/*
 * Keeps a property reference to the daily-look feed state's current top-banner position.
 */
package com.tortefen.android.feature.feed.dailylook

private val CurrentTopBannerPositionProperty = DailyLookFeedState::currentTopBannerPosition
