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
                                  themeIds: String?,
                                  categoryIds: String?,
                                  brandIds: String?,
                                  colorIds: String?,
                                  sizeIds: String?,
                                  total: Int?,
                                  itemPerPage: Int?,
                                  isSaleSelected: Boolean?): Single<GoodsFilterInfoBrand> {
        // Pure pass-through: each argument, null included, goes to the repository unchanged and in
        // the same order.
        return searchRepository.getGoodsFilterBrands(
                type,
                query,
                themeIds,
                categoryIds,
                brandIds,
                colorIds,
                sizeIds,
                total,
                itemPerPage,
                isSaleSelected
        )
    }
}
