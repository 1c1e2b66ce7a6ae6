package com.tortefen.android.feature.feed.hot.usecase

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.feed.banner.FeedBanners

class GetFeedBannersUseCase(private val apiServiceManager: ApiServiceManager) {

    /**
     * A null country or gender falls back to KR or female, and the platform is always android.
     */
    suspend operator fun invoke(country: String?, gender: String?) : FeedBanners = apiServiceManager.getFeedBanners(
        "android",
        country ?: "KR",
        gender ?: "female"
    )
}
