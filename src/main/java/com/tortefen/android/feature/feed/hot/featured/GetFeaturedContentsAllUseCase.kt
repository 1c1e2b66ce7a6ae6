/*
 * Fetches the featured content list. In clothing mode it uses the secondhand endpoint and ignores
 * the url; otherwise it uses the url-based page endpoint.
 */
package com.tortefen.android.feature.feed.hot.featured

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList

class GetFeaturedContentsAllUseCase(
    private val apiServiceManager: ApiServiceManager
) {
    suspend operator fun invoke(url: String?, isClothingMode: Boolean): FeaturedContentList {
        return if (isClothingMode) apiServiceManager.getSecondhandFeaturedContent() else apiServiceManager.getFeaturedContentPage(url)
    }
}
