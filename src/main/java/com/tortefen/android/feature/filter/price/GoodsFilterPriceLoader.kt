/*
 * Fetches price filter info for a set of search filters from the search repository as a Single;
 * unlike the goods-count query, it takes no selected price bounds.
 */
package com.tortefen.android.feature.filter.price

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsFilterInfoPrice
import io.reactivex.Single

class GoodsFilterPriceLoader(private val searchRepository: SearchRepository) {
    fun fetchGoodsFilterInfoPrice(
        keyword: String?,
        categoryIds: String?,
        brandIds: String?,
        catalogIds: String?,
        themeIds: String?,
        freeDelivery: Boolean?
    ): Single<GoodsFilterInfoPrice> {
        // Named arguments tie each value to its repository parameter whatever their order.
        return searchRepository.getGoodsFilterPrices(
            keyword = keyword,
            categoryIds = categoryIds,
            brandIds = brandIds,
            catalogIds = catalogIds,
            themeIds = themeIds,
            freeDelivery = freeDelivery
        )
    }
}
