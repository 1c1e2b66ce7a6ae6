/*
 * Keeps a property reference to the daily-look feed state's initial fetch request.
 */
package com.tortefen.android.feature.feed.dailylook

private val InitialFetchRequestProperty = DailyLookFeedState::initialFetchRequest
