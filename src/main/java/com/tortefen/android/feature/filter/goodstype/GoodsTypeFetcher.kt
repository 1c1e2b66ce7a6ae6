/*
 * Loads the goods types for the given category and theme ids, and removes ALL from the result.
 */
package com.tortefen.android.feature.filter.goodstype

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsType
import io.reactivex.Single

class GoodsTypeFetcher(private val repository: SearchRepository) {
    fun fetchGoodsTypes(categoryIds: String?, themeIds: String?): Single<List<GoodsType>> {
        // A failed request yields every GoodsType value, ALL included, so the returned Single does
        // not error.
        return repository
            .getGoodsTypes(categoryIds = categoryIds, themeIds = themeIds)
            .map { it.minus(GoodsType.ALL).toList() }
            .onErrorReturnItem(GoodsType.values().toList())
    }
}
