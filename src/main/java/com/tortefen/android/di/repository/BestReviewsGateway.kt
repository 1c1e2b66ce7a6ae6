/*
 * Fetches best reviews through the API service manager, passing the result limit straight through.
 */
package com.tortefen.android.di.repository

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.store.BestReviews

class BestReviewsGateway constructor(
    private val apiServiceManager: ApiServiceManager
) {

    /**
     * Callers that omit the limit get 30.
     */
    suspend fun fetchBestReviews(
        limit: Int = 30
    ): BestReviews = apiServiceManager.getBestReviews(limit = limit)

}
