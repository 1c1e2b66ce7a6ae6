/*
 * Wraps the search repository's goods-count query as an RxJava Single, so callers get the number
 * of goods matching a filter combination.
 */
package com.tortefen.android.feature.filter.price

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsCount
import io.reactivex.Single

class GoodsCountLoader(private val searchRepository: SearchRepository) {
    fun fetchGoodsCount(
        keyword: String?,
        categoryIds: String?,
        brandIds: String?,
        catalogIds: String?,
        themeIds: String?,
        selectedMinPrice: Int?,
        selectedMaxPrice: Int?,
        freeDelivery: Boolean?
    ): Single<GoodsCount> {
        // Arguments are positional, so their order must match the repository's parameters; null
        // values are passed through unchanged.
        return searchRepository.getGoodsCount(keyword, categoryIds, brandIds, catalogIds, themeIds, selectedMinPrice, selectedMaxPrice, freeDelivery)
    }
}
