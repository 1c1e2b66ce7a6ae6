/*
 * Fetches pages of goods overviews from the shop repository, by page number with a refresh flag or
 * by keyword; a null keyword throws before any request.
 */
package com.tortefen.android.repository.cache

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.content.PagingGoodsOverviews

class GetPagingGoodsOverviewsUseCase(shopGatewayRepository: ShopRepository) {

    private val repository = shopGatewayRepository

    suspend fun getPagingGoodsOverviews(page: Int, refresh: Boolean): PagingGoodsOverviews =
        repository.getGoodsPage(page, refresh)

    suspend fun getPagingGoodsOverviewsByKeyword(keyword: String?): PagingGoodsOverviews =
        repository.getPagingGoodsByKey(keyword!!)
}
