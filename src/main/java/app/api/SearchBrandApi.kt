/*
 * RxJava endpoints for trending brands, trending keywords and brand lookup by keyword. These
 * return Singles, and the brand lookup wraps its list in ApiResponse.
 */
package app.api

import com.tortefen.network.model.ApiResponse
import com.tortefen.network.model.search.SearchOverview
import com.tortefen.network.model.search.TrendKeywords
import com.tortefen.network.model.store.TrendingBrands
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchBrandApi {
    /**
     * The leading slash resolves from the host root, while the other two paths here resolve
     * relative to the base URL.
     */
    @GET("/rest/v2/brands/trending")
    fun getTrendingBrands(@Query("shuffle") shuffle: Boolean): Single<TrendingBrands>

    @GET("rest/v1/trending-keywords")
    fun getTrendKeywords(@Query("country") country: String?): Single<TrendKeywords>

    /**
     * A null forceTypo or limit is left out of the request.
     */
    @GET("rest/v2/brands")
    fun findBrands(
        @Query("keyword") keyword: String,
        @Query("force_typo") forceTypo: Boolean?,
        @Query("limit") limit: Int?
    ): Single<ApiResponse<List<SearchOverview>>>
}
