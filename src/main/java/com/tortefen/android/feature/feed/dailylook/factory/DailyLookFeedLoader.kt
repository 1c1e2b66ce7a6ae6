/*
 * Fetches one daily-look page by URL, delegating to GetDailyLookWithReaction, so the styles come
 * back already carrying reactions and comment previews.
 */
package com.tortefen.android.feature.feed.dailylook.factory

import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import io.reactivex.Single

class DailyLookFeedLoader(
    private val getDailyLookWithReaction: GetDailyLookWithReaction
) {
    fun fetchDailyLook(url: String): Single<DailyLookFeeds> {
        return getDailyLookWithReaction.fetchDailyLook(url)
    }
}
