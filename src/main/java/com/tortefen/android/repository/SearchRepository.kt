/*
 * Gives screens one entry point to the search API. Paged goods, styles, brands and catalogs are
 * fetched through suspend calls, while counts, filter info, market types, realtime keywords and
 * autocomplete come back as RxJava Singles. The Singles subscribe on the IO scheduler but set no
 * observe thread, so callers choose where results arrive. Realtime keyword and autocomplete
 * lookups turn any error into a default-constructed result through the private fallback objects;
 * every other call lets errors reach the caller. Goods market types become query strings through
 * toQueryParam, where ALL maps to null so no market filter is sent.
 */
package com.tortefen.android.repository

import app.api.SearchApi
import com.tortefen.android.feature.shop.brand.detail.StyleSortType
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.search.GoodsCount
import com.tortefen.network.model.search.GoodsFilterInfoBrand
import com.tortefen.network.model.search.GoodsFilterInfoPrice
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.search.GoodsTypes
import com.tortefen.network.model.search.SearchAutoCompleteWords
import com.tortefen.network.model.search.SearchRealtimeKeywords
import com.tortefen.network.model.shop.brand.BrandOverview
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class SearchRepository constructor(private val apiSearchInterface: SearchApi) {
    /**
     * Replaces any fetch error with a default-constructed keywords object, so subscribers get a
     * value instead of an error signal.
     */
    private object RealtimeKeywordsErrorFallback : Function<Throwable, SearchRealtimeKeywords> {
        override fun apply(it: Throwable): SearchRealtimeKeywords {
            return SearchRealtimeKeywords()
        }
    }

    /**
     * Does the same for autocomplete: any error becomes a default-constructed result.
     */
    private object AutoCompleteErrorFallback : Function<Throwable, SearchAutoCompleteWords> {
        override fun apply(it: Throwable): SearchAutoCompleteWords {
            return SearchAutoCompleteWords()
        }
    }

    /**
     * Drops null entries from the server's type list so downstream code gets only non-null types.
     * A list of all nulls becomes empty.
     */
    private object GoodsTypesMapper : Function<GoodsTypes, List<GoodsType>> {
        override fun apply(it: GoodsTypes): List<GoodsType> {
            return it.types.filterNotNull()
        }
    }

    suspend fun getBrands(keyword: String?): PagingApiResponse<BrandOverview> {
        return apiSearchInterface.fetchRelatedBrands(keyword)
    }

    suspend fun getSearchTaggableGoods(keyword: String?, currentCount: Int): PagingGoodsOverviews {
        // A null, empty or whitespace-only keyword returns a default-constructed page without
        // calling the API. currentCount is sent as the page limit.
        if (keyword.isNullOrBlank()) return PagingGoodsOverviews()
        return apiSearchInterface.fetchGoodsWithLimit(
            keyword = keyword,
            limit = currentCount
        )
    }

    suspend fun getSearchTaggableGoodsNext(url: String?): PagingGoodsOverviews {
        // A blank or null next-page URL returns a default-constructed page and makes no request.
        if (url.isNullOrBlank()) return PagingGoodsOverviews()
        return apiSearchInterface.fetchGoodsPagingByUrl(url = url)
    }

    suspend fun getStyles(url: String?): PagingApiResponse<BaseStyle> {
        // A null URL is sent as an empty string, not as null.
        return apiSearchInterface.fetchStylesByUrl(url.orEmpty())
    }

    suspend fun getCatalogs(url: String?): PagingApiResponse<Catalog> {
        // Unlike getStyles, a null URL is passed through to the API unchanged.
        return apiSearchInterface.fetchCatalogs(url)
    }

    fun getRealtimeKeywords(): Single<SearchRealtimeKeywords> {
        return apiSearchInterface.fetchRealtimeKeywords()
            .subscribeOn(Schedulers.io())
            .onErrorReturn(RealtimeKeywordsErrorFallback)
    }

    suspend fun getStylesPage(
        keyword: String?,
        offset: Int,
        sort: String?,
        isForceTypo: Boolean,
        styleTypes: String?,
        limit: Int?
    ): PagingApiResponse<BaseStyle> {
        // The arguments are positional and in a different order from this method's parameters:
        // styleTypes comes before isForceTypo and sort. Reordering either side without the other
        // would send values into the wrong query fields.
        return apiSearchInterface.fetchStyles(keyword, offset, styleTypes, isForceTypo, sort, limit)
    }

    suspend fun getBrandStyles(
        brandSlug: String?,
        category: String?,
        sort: StyleSortType?
    ): PagingApiResponse<BaseStyle> {
        // Only the sort's apiValue is sent. A null sort sends null.
        return apiSearchInterface.fetchBrandStyles(brandSlug, category, sort?.apiValue)
    }

    suspend fun getGoodsOverviews(
        type: GoodsType?,
        keyword: String?,
        offset: Int?,
        limit: Int?,
        sort: String?,
        categoryIds: String?,
        brandIds: String?,
        catalogIds: String?,
        themeIds: String?,
        minPrice: Int?,
        maxPrice: Int?,
        freeDelivery: Boolean?,
        includeRunout: Boolean?
    ): PagingGoodsOverviews {
        // A null type and GoodsType.ALL both send marketTypes as null, so either one means no
        // market filter.
        return apiSearchInterface.fetchGoods(
            marketTypes = type?.let { toQueryParam(it) },
            keyword = keyword,
            offset = offset,
            limit = limit,
            sort = sort,
            categoryIds = categoryIds,
            brandIds = brandIds,
            catalogIds = catalogIds,
            themeIds = themeIds,
            minPrice = minPrice,
            maxPrice = maxPrice,
            freeDelivery = freeDelivery,
            includeRunout = includeRunout
        )
    }

    suspend fun getGoodsOverviewsByQuery(query: String?): PagingGoodsOverviews {
        // A null query is sent as an empty string.
        return apiSearchInterface.fetchGoodsByUrl(query.orEmpty())
    }

    fun getGoodsCount(
        keyword: String?,
        categoryIds: String?,
        brandIds: String?,
        catalogIds: String?,
        themeIds: String?,
        minPrice: Int?,
        maxPrice: Int?,
        freeDelivery: Boolean?
    ): Single<GoodsCount> {
        // Takes the same filters as getGoodsOverviews but no market type, offset, limit, sort or
        // runout flag.
        return apiSearchInterface.fetchGoodsCount(
            keyword = keyword,
            categoryIds = categoryIds,
            brandIds = brandIds,
            catalogIds = catalogIds,
            themeIds = themeIds,
            minPrice = minPrice,
            maxPrice = maxPrice,
            freeDelivery = freeDelivery
        ).subscribeOn(Schedulers.io())
    }

    fun getGoodsTypes(
        categoryIds: String?,
        themeIds: String?
    ): Single<List<GoodsType>> {
        // GoodsTypesMapper reduces the raw response to its non-null types.
        return apiSearchInterface.getMarketTypes(
            categoryIds = categoryIds,
            themeIds = themeIds
        ).subscribeOn(Schedulers.io())
            .map(GoodsTypesMapper)
    }

    fun getGoodsFilterPrices(
        keyword: String?,
        categoryIds: String?,
        brandIds: String?,
        catalogIds: String?,
        themeIds: String?,
        freeDelivery: Boolean?
    ): Single<GoodsFilterInfoPrice> {
        // Unlike the brand filter, this sends no price bounds and no market type.
        return apiSearchInterface.fetchPriceFilterInfo(
            keyword = keyword,
            categoryIds = categoryIds,
            brandIds = brandIds,
            catalogIds = catalogIds,
            themeIds = themeIds,
            freeDelivery = freeDelivery
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Every filter except type defaults to null, so callers name only the filters they need.
     */
    fun getGoodsFilterBrands(
        type: GoodsType?,
        brandName: String? = null,
        keyword: String? = null,
        categoryIds: String? = null,
        brandIds: String? = null,
        catalogIds: String? = null,
        themeIds: String? = null,
        minPrice: Int? = null,
        maxPrice: Int? = null,
        freeDelivery: Boolean? = null
    ): Single<GoodsFilterInfoBrand> {
        return apiSearchInterface.fetchBrandFilterInfo(
            marketTypes = type?.let { toQueryParam(it) },
            brandName = brandName,
            keyword = keyword,
            categoryIds = categoryIds,
            brandIds = brandIds,
            catalogIds = catalogIds,
            themeIds = themeIds,
            minPrice = minPrice,
            maxPrice = maxPrice,
            freeDelivery = freeDelivery
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Errors never reach subscribers here; AutoCompleteErrorFallback swaps them for a
     * default-constructed word list.
     */
    fun getAutoCompleteWords(keyword: String): Single<SearchAutoCompleteWords> {
        return apiSearchInterface.fetchAutoCompleteWords(keyword)
            .subscribeOn(Schedulers.io())
            .onErrorReturn(AutoCompleteErrorFallback)
    }

    /**
     * This is an exhaustive when with no else branch, so adding a GoodsType constant breaks
     * compilation until it gets a mapping here. ALL yields null, which the goods and brand-filter
     * calls send as no market filter.
     */
    private fun toQueryParam(type: GoodsType) =
        when (type) {
            GoodsType.ALL -> null
            GoodsType.BRAND -> "brand"
            GoodsType.SOHO -> "soho"
            GoodsType.PREMIUM -> "premium"
        }
}
