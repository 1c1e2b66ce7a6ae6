/*
 * Searches taggable goods for a keyword in one suspending call, passing the caller's page value to
 * the search repository as its currentCount argument.
 */
package com.tortefen.android.feature.upload.goods

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.shop.content.PagingGoodsOverviews

class SearchGoodsPagingUseCase(
    private val searchRepository: SearchRepository
) {
    suspend fun searchGoodsPaging(keyword: String, page: Int): PagingGoodsOverviews =
        searchRepository.getSearchTaggableGoods(keyword = keyword, currentCount = page)
}
