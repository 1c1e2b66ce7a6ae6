/*
 * Fetches a page of BrandOverview entries from SearchRepository.getBrands, forwarding the brand id
 * untouched even when it is null, and returns the paged response unchanged.
 */
package com.tortefen.android.feature.usecase.brand

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.brand.BrandOverview

class BrandOverviewsUseCase(
    private val searchRepository: SearchRepository
) {

    suspend fun getBrandOverviews(brandId: String?): PagingApiResponse<BrandOverview> {
        return searchRepository.getBrands(brandId)
    }
}
