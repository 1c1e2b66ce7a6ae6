/*
 * Tests the price filter view model. It loads the server's price range, snaps it to the interval,
 * and counts the goods for the chosen range. The interceptor answers price requests with min 1250,
 * max 98700 and interval 1000, and every other request with a total of 40 minus the requests sent
 * so far. A range listed in failing gets a 500. Computation time runs on a TestScheduler, so the
 * pause before a newly set range is counted passes only when the clock advances.
 */
package com.tortefen.android.feature.filter.price

import android.app.Application
import app.api.SearchApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.repository.SearchRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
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
import java.util.concurrent.TimeUnit

/**
 * The price filter drawer's view model: the server's price range, snapped to its interval, and the goods
 * count for the chosen range, answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFilterViewModelTest {

    private val sent = mutableListOf<Request>()
    /**
     * Holds min-max strings as range() builds them. A request whose range is listed here is
     * answered with 500.
     */
    private val failing = mutableSetOf<String>()
    private val clock = TestScheduler()

    private val viewModel by lazy {
        val search = SearchRepository(Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                sent += request
                // sent already includes the current request, so the second request of a test reads
                // a total of 38 and the third 37.
                val body = if (request.url.encodedPath.endsWith("price")) """{"price":{"min":1250,"max":98700,"interval":1000}}"""
                else """{"total":${40 - sent.size}}"""
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (request.range() in failing) 500 else 200).message("OK")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SearchApi::class.java))
        // The stored selection runs from 500 to 30000. Only the maximum ends up inside the snapped
        // server range.
        val initialData = PriceFilterState.InitialData(keyword = "coat", selectedMinPrice = 500, selectedMaxPrice = 30000)
        PriceFilterViewModel(PriceFilterState(initialData), GoodsFilterPriceLoader(search), GoodsCountLoader(search))
    }

    /**
     * A missing parameter prints as null, so a request without min_price reads null-30000.
     */
    private fun Request.range() = "${url.queryParameter("min_price")}-${url.queryParameter("max_price")}"

    @Before
    fun setUp() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theRangeSnapsToTheIntervalAndAStoredPriceOutsideItIsNotSent() {
        // A range set before the server range is loaded sends nothing even after the pause. The
        // log below holds only the price and count requests.
        viewModel.setPriceRange(1000, 2000)
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        viewModel.loadPriceFilter()

        withState(viewModel) { state ->
            assertEquals(listOf(1000, 99000, 1000), listOf(state.minPrice, state.maxPrice, state.interval))
            // The count is the second request, so its total is 40 minus 2, which is 38.
            assertEquals(38, state.total)
        }
        assertEquals(listOf("/api/v1/goods-filter-info/price", "/api/v1/goods-count"), sent.map { it.url.encodedPath })
        // The stored 500 lies below the snapped minimum of 1000, so min_price is left out. 30000
        // is kept.
        assertEquals("null-30000", sent.last().range())
    }

    @Test
    fun onlyTheLastRangeChosenWithinThePauseIsCounted() {
        // Loading sends the price request and the first count, for null-30000.
        viewModel.loadPriceFilter()

        viewModel.setPriceRange(5000, 20000)
        viewModel.setPriceRange(5000, 10000)
        // Both ranges fall within one pause, so only 5000-10000 is counted. It is the third
        // request, so the total is 37.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)

        assertEquals(listOf("null-30000", "5000-10000"), sent.filter { it.url.encodedPath.endsWith("goods-count") }.map { it.range() })
        assertEquals(37, withState(viewModel) { it.total })
    }

    @Test
    fun aRangeWhoseCountFailsLeavesLaterRangesCounted() {
        viewModel.loadPriceFilter()
        // The next range chosen will be answered with 500.
        failing += "5000-10000"

        viewModel.setPriceRange(5000, 10000)
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        viewModel.setPriceRange(6000, 10000)
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)

        assertEquals("6000-10000", sent.last().range())
        // 5000-10000 was the third request and failed. 6000-10000 was the fourth and counts 36, so
        // a failed count does not stop later ranges.
        assertEquals(36, withState(viewModel) { it.total })
    }
}
