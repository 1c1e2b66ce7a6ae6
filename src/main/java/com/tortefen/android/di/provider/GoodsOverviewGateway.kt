package com.tortefen.android.di.provider

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.PeriodicalType
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.ranking.RankingSortType

/**
 * For creating network call codes to get [PagingGoodsOverviews].
 */
class GoodsOverviewGateway constructor(
    private val repository: ShopRepository
) {

    /**
     * Asynchronous call codes to fetch [PagingGoodsOverviews] based on the given conditions.
     */
    suspend fun fetchGoodsOverviews(
        categoryId: Int?,
        periodicalType: PeriodicalType,
        sort: RankingSortType
    ): PagingGoodsOverviews =
        repository.getPeriodicalGoods(
            categoryId = categoryId,
            period = periodicalType,
            rankingType = sort
        )

    /**
     * Asynchronous call codes to fetch [PagingGoodsOverviews] based on the given conditions.
     */
    suspend fun fetchGoodsOverviewsBySearch(
        prefix: String
    ): PagingGoodsOverviews = repository.getPagingGoodsOverviews(prefix)

}
