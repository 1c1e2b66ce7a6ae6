/*
 * Tests the goods type filter view model wired as its factory wires it, over a SearchApi. The
 * interceptor logs each request in sent and answers from routes by encoded path, or with 500 when
 * the path is absent. viewModel() builds a fresh model on each call over the same sent and routes.
 * The brands b1 and b2 were chosen under GoodsType.ALL in category 12, and the argument is the
 * goods type now selected. The io and main-thread Rx schedulers are trampolined and Mavericks runs
 * Unconfined, so each load finishes before its state is read.
 */
package com.tortefen.android.feature.filter.goodstype

import android.app.Application
import app.api.SearchApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The goods type filter drawer's view model wired as its factory wires it; the search server is answered by
 * an interceptor (a route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsTypeFilterViewModelTest {

    private val sent = mutableListOf<Request>()
    private val routes = mutableMapOf<String, String>()
    /**
     * These brands count as already chosen under the type passed first in GoodsTypeFilterArgs.
     */
    private val chosen = listOf(BrandOverview(id = "b1", name = "One"), BrandOverview(id = "b2", name = "Two"))

    private fun viewModel(goodsType: GoodsType): GoodsTypeFilterViewModel {
        val search = SearchRepository(Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                sent += request
                // The lookup uses only the path, so query parameters never pick the route.
                val body = routes[request.url.encodedPath]
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                    .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SearchApi::class.java))
        // The args say the brands were chosen under ALL with category ids 12. The second argument
        // is the type the drawer now shows.
        val state = GoodsTypeFilterState(GoodsTypeFilterArgs(GoodsType.ALL, chosen, "12", null), goodsType)
        return GoodsTypeFilterViewModel(state, GoodsTypeFetcher(search), GoodsTypeBrandFilter(search))
    }

    @Before
    fun setUp() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theCategorysGoodsTypesAreOfferedOrAllOfThemWhenTheServerFails() {
        routes["/api/v1/goods-filter-info/market-type"] = """{"market_types":["ALL","premium"]}"""
        val offered = viewModel(GoodsType.ALL).apply { loadGoodsTypes() }
        // The server lists ALL and premium, but only PREMIUM is offered, so ALL is not offered as
        // an option and premium maps to GoodsType.PREMIUM.
        assertEquals(listOf(GoodsType.PREMIUM), withState(offered) { it.fetchGoodsTypes() })
        // The category ids from the args go out as category_ids.
        assertEquals("12", sent.single().url.queryParameter("category_ids"))

        routes.clear()
        val failed = viewModel(GoodsType.ALL).apply { loadGoodsTypes() }
        // With no route, the type request fails and every GoodsType value is offered.
        assertEquals(GoodsType.values().toList(), withState(failed) { it.fetchGoodsTypes() })
    }

    @Test
    fun anotherGoodsTypeKeepsOnlyTheChosenBrandsThatSellItAndAFailureKeepsThemAll() {
        // The server sells b2 and b9 under the new type. Of the chosen b1 and b2, only b2 remains,
        // and b9 is not added because it was never chosen.
        routes["/api/v1/goods-filter-info/brand"] = """{"data":[{"id":"b2","name":"Two"},{"id":"b9","name":"Nine"}]}"""
        val narrowed = viewModel(GoodsType.PREMIUM).apply { loadFilterBrands() }
        assertEquals(listOf("b2"), withState(narrowed) { it.filterBrands() }?.map { it.id })
        // The newly selected type goes out as market_types in its server spelling, premium.
        assertEquals("premium", sent.single().url.queryParameter("market_types"))

        routes.clear()
        val failed = viewModel(GoodsType.PREMIUM).apply { loadFilterBrands() }
        // When the brand request fails, the chosen list comes back whole.
        assertEquals(chosen, withState(failed) { it.filterBrands() })

        // The goods type the brands were chosen under keeps them as they are, without asking.
        val same = viewModel(GoodsType.ALL).apply { loadFilterBrands() }
        assertEquals(chosen, withState(same) { it.filterBrands() })
        // Only the narrowed and failed models sent requests. The model still under ALL kept its
        // brands without asking.
        assertEquals(2, sent.size)
    }
}
