/*
 * Retrofit endpoints for search: autocomplete, realtime keywords, goods, styles, brands, catalogs,
 * and the filter facets (brand, price, market type, count) that narrow a goods search. The filter
 * calls share the same query names (keyword, category_ids, brand_ids, catalog_ids, theme_ids,
 * price bounds, free_delivery), so one filter state can drive goods listing and facet counts
 * alike. Reactive facet calls return RxJava Singles, while listing calls are suspend functions,
 * and the ByUrl variants load from an address the caller already holds.
 */
package app.api

import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.search.GoodsCount
import com.tortefen.network.model.search.GoodsFilterInfoBrand
import com.tortefen.network.model.search.GoodsFilterInfoPrice
import com.tortefen.network.model.search.GoodsTypes
import com.tortefen.network.model.search.SearchAutoCompleteWords
import com.tortefen.network.model.search.SearchRealtimeKeywords
import com.tortefen.network.model.shop.brand.BrandOverview
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {

    @GET("api/v1/autocomplete")
    fun fetchAutoCompleteWords(@Query("keyword") keyword: String): Single<SearchAutoCompleteWords>

    @GET("api/v1/realtime-keywords")
    fun fetchRealtimeKeywords(): Single<SearchRealtimeKeywords>

    /**
     * Every filter is nullable, and Retrofit drops any query parameter whose value is null, so
     * only the filters that are set reach the server.
     */
    @GET("api/v1/goods-filter-info/brand")
    fun fetchBrandFilterInfo(
        @Query("market_types") marketTypes: String?,
        @Query("brand_name") brandName: String?,
        @Query("keyword") keyword: String?,
        @Query("category_ids") categoryIds: String?,
        @Query("brand_ids") brandIds: String?,
        @Query("catalog_ids") catalogIds: String?,
        @Query("theme_ids") themeIds: String?,
        @Query("min_price") minPrice: Int?,
        @Query("max_price") maxPrice: Int?,
        @Query("free_delivery") freeDelivery: Boolean?
    ): Single<GoodsFilterInfoBrand>

    @GET("api/v1/related-brands")
    suspend fun fetchRelatedBrands(@Query("keyword") keyword: String?): PagingApiResponse<BrandOverview>

    /**
     * Paging uses offset and limit; leaving either null omits it, so the server chooses that
     * value. For example, offset 40 with limit 20 requests the window that starts after the first
     * 40 items.
     */
    @GET("api/v1/goods")
    suspend fun fetchGoods(
        @Query("market_types") marketTypes: String?,
        @Query("keyword") keyword: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @Query("category_ids") categoryIds: String?,
        @Query("brand_ids") brandIds: String?,
        @Query("catalog_ids") catalogIds: String?,
        @Query("theme_ids") themeIds: String?,
        @Query("min_price") minPrice: Int?,
        @Query("max_price") maxPrice: Int?,
        @Query("free_delivery") freeDelivery: Boolean?,
        @Query("include_runout") includeRunout: Boolean?
    ): PagingGoodsOverviews

    /**
     * Returns styles through the generic PagingApiResponse wrapper rather than
     * PagingGoodsOverviews.
     */
    @GET("api/v1/brand-styles")
    suspend fun fetchBrandStyles(
        @Query("id") id: String?,
        @Query("style_type") styleType: String?,
        @Query("sort") sort: String?
    ): PagingApiResponse<BaseStyle>

    @GET
    suspend fun fetchGoodsByUrl(@Url url: String): PagingGoodsOverviews

    /**
     * The leading slash makes Retrofit resolve this from the host root and drop any path in the
     * base URL. Unlike most calls here, offset and force_typo are non-null, so both are always
     * sent.
     */
    @GET("/api/v1/styles")
    suspend fun fetchStyles(
        @Query("keyword") keyword: String?,
        @Query("offset") offset: Int,
        @Query("style_type") styleType: String?,
        @Query("force_typo") forceTypo: Boolean,
        @Query("sort") sort: String?,
        @Query("limit") limit: Int?
    ): PagingApiResponse<BaseStyle>

    /**
     * Takes no price bounds and no market_types, unlike the goods and count calls.
     */
    @GET("api/v1/goods-filter-info/price")
    fun fetchPriceFilterInfo(
        @Query("keyword") keyword: String?,
        @Query("category_ids") categoryIds: String?,
        @Query("brand_ids") brandIds: String?,
        @Query("catalog_ids") catalogIds: String?,
        @Query("theme_ids") themeIds: String?,
        @Query("free_delivery") freeDelivery: Boolean?
    ): Single<GoodsFilterInfoPrice>

    /**
     * Takes the same filters as fetchGoods, minus paging, sort and market_types, so it counts
     * results for a filter state before the list is loaded.
     */
    @GET("api/v1/goods-count")
    fun fetchGoodsCount(
        @Query("keyword") keyword: String?,
        @Query("category_ids") categoryIds: String?,
        @Query("brand_ids") brandIds: String?,
        @Query("catalog_ids") catalogIds: String?,
        @Query("theme_ids") themeIds: String?,
        @Query("min_price") minPrice: Int?,
        @Query("max_price") maxPrice: Int?,
        @Query("free_delivery") freeDelivery: Boolean?
    ): Single<GoodsCount>

    @GET
    suspend fun fetchStylesByUrl(@Url url: String): PagingApiResponse<BaseStyle>

    @GET
    suspend fun fetchGoodsPagingByUrl(@Url url: String): PagingGoodsOverviews

    /**
     * Every parameter defaults to null, so callers can name only the filters they have set; the
     * rest are omitted from the request.
     */
    @GET("api/v1/goods-filter-info/market-type")
    fun getMarketTypes(
        @Query("keyword") keyword: String? = null,
        @Query("category_ids") categoryIds: String? = null,
        @Query("brand_ids") brandIds: String? = null,
        @Query("catalog_ids") catalogIds: String? = null,
        @Query("theme_ids") themeIds: String? = null,
        @Query("min_price") minPrice: Int? = null,
        @Query("max_price") maxPrice: Int? = null,
        @Query("free_delivery") freeDelivery: Boolean? = null,
        @Query("market_types") marketTypes: String? = null
    ): Single<GoodsTypes>

    /**
     * A null keyword omits the parameter from the request.
     */
    @GET("api/v1/catalogs")
    suspend fun fetchCatalogs(@Query("keyword") keyword: String?): PagingApiResponse<Catalog>

    /**
     * Hits the same api/v1/goods path as fetchGoods, but keyword and limit are required and no
     * other filter is sent.
     */
    @GET("api/v1/goods")
    suspend fun fetchGoodsWithLimit(
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int
    ): PagingGoodsOverviews
}
