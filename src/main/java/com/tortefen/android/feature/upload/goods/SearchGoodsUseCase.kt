/*
 * Asks the search repository for the next page of taggable goods for a keyword; this call takes no
 * page or cursor.
 */
package com.tortefen.android.feature.upload.goods

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.shop.content.PagingGoodsOverviews

class SearchGoodsUseCase(
    private val searchRepository: SearchRepository
) {
    suspend fun searchGoods(keyword: String): PagingGoodsOverviews =
        searchRepository.getSearchTaggableGoodsNext(keyword)
}
