/*
 * Fetches one page of style search results by handing every argument to
 * SearchRepository.getStylesPage.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.style.BaseStyle

class SearchStylesUseCase(private val searchRepository: SearchRepository) {
    suspend fun searchStyles(
            keyword: String?,
            offset: Int,
            sort: String?,
            isForceTypo: Boolean,
            styleTypes: String?,
            limit: Int?
    ): PagingApiResponse<BaseStyle> {
        // No argument is checked or defaulted here. Nulls for keyword, sort, styleTypes and limit
        // reach the repository as they are.
        return searchRepository.getStylesPage(keyword, offset, sort, isForceTypo, styleTypes, limit)
    }
}
