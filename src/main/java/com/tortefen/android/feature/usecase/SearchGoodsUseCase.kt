/*
 * Forwards goods searches to SearchRepository and returns one PagingGoodsOverviews per call,
 * holding no state between calls. searchGoodsOverviews and invoke fill the same repository query,
 * the first by position and the second by name. Each sends a ProductSortType as its rawValue and
 * leaves a null sort as null.
 */
package com.tortefen.android.feature.usecase

import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.ProductSortType
import com.tortefen.network.model.shop.content.PagingGoodsOverviews

class SearchGoodsUseCase(
    private val searchRepository: SearchRepository
) {

    /**
     * Every filter defaults to null, so callers name only the filters they need; goodsType has no
     * default and must be passed, even as null.
     */
    suspend fun searchGoodsOverviews(
        goodsType: GoodsType?,
        keyword: String? = null,
        page: Int? = null,
        size: Int? = null,
        sortType: ProductSortType? = null,
        brandFilter: String? = null,
        categoryFilter: String? = null,
        priceFilter: String? = null,
        colorFilter: String? = null,
        minPrice: Int? = null,
        maxPrice: Int? = null,
        hasStock: Boolean? = null,
        isOnSale: Boolean? = null
    ): PagingGoodsOverviews {
        // Arguments go by position, so the order of this list, not the parameter names, decides
        // which repository parameter each one fills; invoke's named call below shows the target
        // slots.
        return searchRepository.getGoodsOverviews(
            goodsType,
            keyword,
            page,
            size,
            sortType?.rawValue,
            categoryFilter,
            brandFilter,
            priceFilter,
            colorFilter,
            minPrice,
            maxPrice,
            hasStock,
            isOnSale
        )
    }

    /**
     * The goods of a category or theme bundle: filterKey narrows to the bundle's themes, brandKeys
     * to the chosen brands (both comma-joined ids).
     */
    suspend operator fun invoke(
        goodsType: GoodsType?,
        categoryId: String?,
        filterKey: String?,
        brandKeys: String?,
        freeShipping: Boolean?,
        type: ProductSortType?,
        minPrice: Int?,
        maxPrice: Int?
    ): PagingGoodsOverviews = searchRepository.getGoodsOverviews(
        type = goodsType,
        keyword = null,
        offset = null,
        limit = null,
        sort = type?.rawValue,
        categoryIds = categoryId,
        brandIds = brandKeys,
        catalogIds = null,
        themeIds = filterKey,
        minPrice = minPrice,
        maxPrice = maxPrice,
        freeDelivery = freeShipping,
        includeRunout = null
    )

    /**
     * Sends the query unchanged, null included, to a separate repository call rather than the
     * filtered search above.
     */
    suspend fun getGoodsByQuery(query: String?): PagingGoodsOverviews {
        return searchRepository.getGoodsOverviewsByQuery(query)
    }
}
