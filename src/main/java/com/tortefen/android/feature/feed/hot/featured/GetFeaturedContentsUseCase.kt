/*
 * Fetches featured content for the given url, which may be null, by delegating directly to the API
 * service manager.
 */
package com.tortefen.android.feature.feed.hot.featured

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList

class GetFeaturedContentsUseCase(
    private val apiServiceManager: ApiServiceManager
) {
    suspend operator fun invoke(url: String?): FeaturedContentList {
        return apiServiceManager.getFeaturedContent(url)
    }
}
