package com.tortefen.android.di.provider

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.ranking.BrandRanking
import com.tortefen.network.model.shop.PeriodicalType

/**
 * For creating network call codes to get [BrandRanking].
 */
class BrandRankingGateway constructor(
    private val repository: ShopRepository
) {

    /**
     * Asynchronous call codes to fetch [BrandRanking] based on the given conditions.
     */
    suspend fun fetchBrandRankings(
        categoryId: Int?,
        periodicalType: PeriodicalType
    ): List<BrandRanking> = repository.getBrandRanking(categoryId, periodicalType)

}
