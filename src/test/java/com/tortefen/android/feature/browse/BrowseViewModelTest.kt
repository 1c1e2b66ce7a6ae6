/*
 * Wires BrowseViewModel and CartCountManager over real repositories and one Retrofit. Its
 * interceptor records every request in sent and answers from routes, which are keyed by method and
 * path. A missing route gets 500 with an empty object. The cart count manager is shared within a
 * test: the view model reads its count, and the second test collects its stream directly through
 * nextCount. sent is a synchronized list, and the tests wait with a 5 s limit instead of asserting
 * right away.
 */
package com.tortefen.android.feature.browse

import android.app.Application
import app.api.ApiService
import app.api.GoodsService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.UploadRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

/**
 * The STORE tab's view model and the cart count it shows, wired as the DI root wires them; the servers are
 * answered by an interceptor (a route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseViewModelTest {

    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * Read on every request, so a route set later changes every fetch after that point.
     */
    private val routes = mutableMapOf<String, String>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            // The key looks like GET /me/cart/count.
            val body = routes["${request.method} ${request.url.encodedPath}"]
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * One manager per test instance, so a loaded count or a failure does not carry over between
     * tests.
     */
    private val cartCount = CartCountManager(CartCountManager.State(), MeRepository(
        retrofit.create(ApiService::class.java),
        UploadRepository(retrofit.create(UploadService::class.java)),
        UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
    ))

    /**
     * Counts every attempt, retries included.
     */
    private fun countRequests() = sent.count { it.url.encodedPath == "/me/cart/count" }

    /**
     * Collects the stream until the first state whose async passes until, failing after 5 s. The
     * default stops at the first finished result, success or failure.
     */
    private fun nextCount(until: (Async<Int>) -> Boolean = { it is Success || it is Fail<*> }) =
        runBlocking { withTimeout(5_000) { cartCount.stream.first { until(it.async) } } }.async

    @Before
    fun setUp() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun theStoreTabShowsTheCartCountAndLoadsEvenWhenItsBannersFail() {
        routes["GET /me/cart/count"] = """{"count":3}"""
        // The banners have no route, so their call fails with 500.
        val viewModel = BrowseViewModel(BrowseState(), cartCount, ShopRepository(retrofit.create(GoodsService::class.java)))

        viewModel.initialFetch()
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for up to 5 s until both the count and the fetch result are in.
        while (withState(viewModel) { it.cartCount != 3 || it.initialFetchRequest !is Success } && System.currentTimeMillis() < deadline) Thread.sleep(10)

        withState(viewModel) { state ->
            assertEquals(3, state.cartCount)
            assertEquals(Success(Unit), state.initialFetchRequest)
            // The failed banner call leaves banners null without failing the whole fetch.
            assertNull(state.banners)
        }
        // Banners are asked for exactly once, with no retry.
        assertEquals(1, sent.count { it.url.encodedPath == "/display/api/v1/browser-home-banner" })
    }

    @Test
    fun theCartCountIsFetchedAgainOnlyAfterAFailureOrAReset() {
        // A failing count is tried four times (retry(3)) and then kept as a failure.
        assertEquals(Fail::class, nextCount()::class)
        assertEquals(4, countRequests())

        routes["GET /me/cart/count"] = """{"count":2}"""
        // A new collection after the kept failure fetches again: one request, now answered 200
        // with count 2.
        assertEquals(Success(2), nextCount { it is Success })
        assertEquals(5, countRequests())

        // A loaded count is not fetched again by a new collection, only after reset (sign-out).
        nextCount()
        assertEquals(5, countRequests())
        cartCount.reset()
        routes["GET /me/cart/count"] = """{"count":0}"""
        // After reset, collecting fetches again. Waiting for Success(0) skips any earlier value
        // still held in the stream.
        assertEquals(Success(0), nextCount { it == Success(0) })
        assertEquals(6, countRequests())
    }
}
