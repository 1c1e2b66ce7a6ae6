/*
 * Loads the first daily-look page and the feed banners together, and emits them as one pair once
 * both requests have finished.
 */
package com.tortefen.android.feature.feed.dailylook.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.feed.banner.FeedBanners
import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class DailyLookRepository(
    private val apiServiceManager: ApiServiceManager,
    private val getDailyLookWithReaction: GetDailyLookWithReaction
) {
    fun loadFeedsWithBanners(): Single<Pair<DailyLookFeeds, FeedBanners>> {
        val url = "feeds/dailylook/styles"
        val feedSingle = getDailyLookWithReaction.fetchDailyLook(url)
        val bannerSingle = apiServiceManager.getFeedBanners()
            .onErrorReturn { FeedBanners(null) }
        return feedSingle.zipWith(bannerSingle)
    }
}
