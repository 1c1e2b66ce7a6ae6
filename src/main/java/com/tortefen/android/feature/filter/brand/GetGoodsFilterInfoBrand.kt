/*
 * Adapts the brand-filter fetch to SearchRepository: fetchGoodsFilterInfoBrand forwards every
 * criterion unchanged and returns the repository's Single, renaming only query to brandName.
 * Nothing is cached or checked here, so nulls pass through as given; the view model sends a null
 * query for a blank search.
 */
package com.tortefen.android.feature.filter.brand

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsFilterInfoBrand
import com.tortefen.network.model.search.GoodsType

import io.reactivex.Single

class GetGoodsFilterInfoBrand(
        private val searchRepository: SearchRepository
) {

    fun fetchGoodsFilterInfoBrand(type: GoodsType?,
                                  query: String?,
                                  keyword: String?,
                                  categoryIds: String?,
                                  brandIds: String?,
                                  catalogIds: String?,
                                  themeIds: String?,
                                  minPrice: Int?,
                                  maxPrice: Int?,
                                  freeDelivery: Boolean?): Single<GoodsFilterInfoBrand> {
        // Named arguments keep the ten values matched to the right parameters, even though several
        // share a type.
        return searchRepository.getGoodsFilterBrands(
                type = type,
                brandName = query,
                keyword = keyword,
                categoryIds = categoryIds,
                brandIds = brandIds,
                catalogIds = catalogIds,
                themeIds = themeIds,
                minPrice = minPrice,
                maxPrice = maxPrice,
                freeDelivery = freeDelivery
        )
    }
}
