/*
 * Suspends on one feeds repository call and returns its featured users result unchanged.
 */
package com.tortefen.android.feature.feed.hot.usecase

import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.feed.hot.featured.FeaturedUsers

class GetFeaturedUsersUseCase(private val repository: FeedsRepository) {

    suspend operator fun invoke(): FeaturedUsers {
        return repository.getFeaturedUsers()
    }
}
