/*
 * Narrows the given brands to those the repository lists for a goods type, wrapped in a Single.
 * ALL, or an empty brand list, skips the repository call.
 */
package com.tortefen.android.feature.filter.goodstype

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview
import io.reactivex.Single

class GoodsTypeBrandFilter(private val repository: SearchRepository) {
    fun filterBrands(brands: List<BrandOverview>, goodsType: GoodsType): Single<List<BrandOverview>> {
        return Single.just(goodsType)
            .flatMap {
                if (goodsType == GoodsType.ALL || brands.isEmpty()) {
                    Single.just(brands)
                } else {
                    // Input order is kept, and a brand stays only if the response's data contains
                    // it. An empty response therefore empties the list.
                    repository
                        .getGoodsFilterBrands(goodsType)
                        .map { filteredBrands ->
                            brands.filter { brand ->
                                brand in filteredBrands.data
                            }
                        }
                }
            }
    }
}
