/*
 * Runs SearchGoodsUseCase over a SearchRepository whose Retrofit client stores each request in its
 * interceptor. Every call is answered with 200, an empty data list and a total of 7. The first
 * test invokes the use case with positional filters and the second calls searchGoodsOverviews with
 * named filters. Both then read the path and query parameters of the single request sent.
 */
package com.tortefen.android.feature.usecase

import android.app.Application
import app.api.SearchApi
import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.ProductSortType
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A goods bundle's list: the bundle's search goes to the goods endpoint with the bundle's category,
 * its theme key, the chosen brands, sort and price range, answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchGoodsUseCaseTest {

    /**
     * Whole requests are kept so the tests can read the URL path and its query parameters.
     */
    private val sent = mutableListOf<Request>()

    private val searchGoods = SearchGoodsUseCase(SearchRepository(Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"data":[],"total":7}""".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SearchApi::class.java)))

    @Test
    fun bundleSearchSendsTheBundleAndItsFilters() {
        // Called inside runBlocking, which waits for the page before the checks.
        val page = runBlocking {
            searchGoods(GoodsType.ALL, "12", "7,P", "b1,b2", true, ProductSortType.PRICE_ASC, 1000, null)
        }

        val url = sent.single().url
        assertEquals("/api/v1/goods", url.encodedPath)
        // Six names for the six non-null filter arguments after GoodsType.ALL. Neither ALL nor the
        // trailing null adds a parameter.
        assertEquals(setOf("sort", "category_ids", "brand_ids", "theme_ids", "min_price", "free_delivery"), url.queryParameterNames)
        assertEquals("7,P", url.queryParameter("theme_ids"))
        assertEquals("b1,b2", url.queryParameter("brand_ids"))
        // PRICE_ASC is sent as "price-asc".
        assertEquals("price-asc", url.queryParameter("sort"))
        // The total comes from the response body even though data is empty.
        assertEquals(7, page.total)
    }

    @Test
    fun goodsSearchSendsTheBrandFilterAsBrandsAndTheCategoryFilterAsCategories() {
        // Named filters: brandFilter is expected as brand_ids and categoryFilter as category_ids.
        runBlocking { searchGoods.searchGoodsOverviews(GoodsType.ALL, brandFilter = "b1", categoryFilter = "12") }

        val url = sent.single().url
        assertEquals("b1", url.queryParameter("brand_ids"))
        assertEquals("12", url.queryParameter("category_ids"))
    }
}
