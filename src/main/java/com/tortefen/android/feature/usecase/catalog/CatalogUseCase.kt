/*
 * Searches catalogs by an optional keyword through SearchRepository.getCatalogs and returns the
 * repository's paged response unchanged.
 */
package com.tortefen.android.feature.usecase.catalog

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.content.Catalog

class CatalogUseCase(
    private val searchRepository: SearchRepository
) {

    suspend fun getCatalog(keyword: String?): PagingApiResponse<Catalog> {
        return searchRepository.getCatalogs(keyword)
    }
}
