package com.tortefen.android.feature.feed.hot.usecase

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.feed.banner.FeedBanners
import kotlinx.coroutines.rx2.await

class GetFeedBannersUseCase(private val apiServiceManager: ApiServiceManager) {

    /**
     * The banners endpoint takes no filter, so country and gender are not sent.
     */
    suspend operator fun invoke(country: String?, gender: String?) : FeedBanners = apiServiceManager.getFeedBanners().await()
}
