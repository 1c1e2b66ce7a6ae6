/*
 * Suspends on one feeds repository call to fetch the featured content list for an optional key.
 */
package com.tortefen.android.feature.feed.hot.usecase

import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList

class GetFeaturedContentListUseCase(private val repository: FeedsRepository) {

    suspend operator fun invoke(key: String?): FeaturedContentList {
        return repository.getFeaturedContents(key)
    }
}
