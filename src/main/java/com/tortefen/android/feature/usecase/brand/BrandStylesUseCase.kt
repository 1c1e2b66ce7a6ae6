/*
 * Looks up styles through SearchRepository, either scoped to a brand with a query and a sort or by
 * keyword alone, and both paths return a PagingApiResponse of BaseStyle.
 */
package com.tortefen.android.feature.usecase.brand

import com.tortefen.android.feature.shop.brand.detail.StyleSortType
import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.style.BaseStyle

class BrandStylesUseCase(
    private val searchRepository: SearchRepository
) {

    /**
     * All three arguments are nullable and are forwarded unchanged.
     */
    suspend fun getBrandStyles(brandId: String?, query: String?, sortType: StyleSortType?): PagingApiResponse<BaseStyle> {
        return searchRepository.getBrandStyles(brandId, query, sortType)
    }

    /**
     * Searches by keyword only; no brand or sort is passed.
     */
    suspend fun getStyles(keyword: String?): PagingApiResponse<BaseStyle> {
        return searchRepository.getStyles(keyword)
    }
}
