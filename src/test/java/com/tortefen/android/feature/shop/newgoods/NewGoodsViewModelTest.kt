/*
 * Builds NewGoodsViewModel from real repositories and use cases over a Retrofit client. Its OkHttp
 * interceptor records every request in `sent` and answers from `routes` by method and path, and
 * any other route gets 500 with "{}". Mavericks runs on Unconfined dispatchers and the Rx io
 * scheduler is a trampoline, so much of the work runs on the calling thread; state is still polled
 * with awaitState because some results land later. The tests cover the opening category with
 * paging and the cart count, re-asking when the category or free delivery changes, and a failed
 * first request.
 */
package com.tortefen.android.feature.shop.newgoods

import android.app.Application
import app.api.ApiService
import app.api.GoodsService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.android.repository.cache.GetPagingGoodsOverviewsUseCase
import com.tortefen.network.model.shop.goodsbundle.Category
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

/**
 * The new goods list wired as the DI root wires it; the servers are answered by an interceptor (a route not
 * listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewGoodsViewModelTest {

    /**
     * The interceptor can add requests from OkHttp's threads while the test reads them, so the
     * list is synchronized and goodsQueries copies it under its lock.
     */
    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * The routes are mutable so that a test can remove one and make its next request answer 500.
     * "GET /k2" answers the next link "k2" that the first goods page carries.
     */
    private val routes = mutableMapOf(
        "GET /display/api/v1/categories" to """{"data":[{"id":5,"name":"Outer"},{"id":6,"name":"Top"}]}""",
        "GET /display/api/v1/new-goods-list" to """{"data":[{"id":"g1"}],"paging":{"next":"k2"},"total":2}""",
        "GET /k2" to """{"data":[{"id":"g2"}],"total":2}""",
        "GET /me/cart/count" to """{"count":4}"""
    )

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            // The key leaves out the query, so "/display/api/v1/new-goods-list?category_id=6"
            // still matches its route.
            val body = routes["${request.method} ${request.url.encodedPath}"]
            // OkHttp's Response.Builder needs a request, a protocol, a code and a message before
            // build(), so each is set even though the test does not read them.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Each call builds new repositories over the same Retrofit client, so all traffic from every
     * view model passes through the one interceptor and `sent`.
     */
    private fun viewModel(state: NewGoodsState): NewGoodsViewModel {
        val shop = ShopRepository(retrofit.create(GoodsService::class.java))
        val me = MeRepository(retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)),
            UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())))
        return NewGoodsViewModel(state, CartCountManager(CartCountManager.State(), me), ShopCategoriesUseCase(shop), GetPagingGoodsOverviewsUseCase(shop))
    }

    // Returns the state that met done: the filter stream may ask the opening category's goods again right after
    // the initial fetch, and a state read later could be that request's Loading.
    private fun NewGoodsViewModel.awaitState(done: (NewGoodsState) -> Boolean): NewGoodsState {
        // Polls every 10 ms for up to 5 s. On timeout it returns the last state instead of
        // throwing, so the assertions that follow report the mismatch.
        val deadline = System.currentTimeMillis() + 5_000
        var state = withState(this) { it }
        while (!done(state) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            state = withState(this) { it }
        }
        return state
    }

    /**
     * Keeps only the goods-list requests and renders each as "category_id free_delivery", for
     * example "6 false". A missing parameter prints "null". The next-page request to /k2 is left
     * out because its path does not end with new-goods-list.
     */
    private fun goodsQueries() = synchronized(sent) { sent.toList() }.filter { it.url.encodedPath.endsWith("new-goods-list") }
        .map { "${it.url.queryParameter("category_id")} ${it.url.queryParameter("free_delivery")}" }

    @Before
    fun setUp() {
        // All three coroutine contexts are Unconfined, so state updates and subscriptions start on
        // the calling thread.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // With the io scheduler replaced, Rx calls subscribed on io run in place on the
        // subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun theListOpensOnItsCategoryAfterAllAndPagesOnWithTheCartCountShown() {
        // The opening category 6 is "Top" in the categories route.
        val vm = viewModel(NewGoodsState(initialCategoryId = 6))

        vm.initialFetch()
        // All three conditions are awaited together because the cart count comes from its own
        // request, /me/cart/count, which answers 4.
        var state = vm.awaitState { it.initialFetchRequest is Success && it.goodsFetchRequest is Success && it.cartCount == 4 }
        // The list gets a "전체" entry ahead of the server's two categories.
        assertEquals(listOf("전체", "Outer", "Top"), state.categories?.map { it.name })
        assertEquals(6, state.selectedCategory.id)
        assertEquals(listOf("g1"), state.goodsFetchRequest()?.data?.map { it.id })
        assertEquals(4, state.cartCount)

        vm.getNextGoodsList()
        state = vm.awaitState { it.goodsNextFetchRequest is Success }
        assertEquals(listOf("g1", "g2"), state.goodsList?.data?.map { it.id })
        // After distinct, a single "6 false" shows that every goods-list request, the first and
        // any repeat from the filter stream, asked for category 6 without free delivery.
        assertEquals(listOf("6 false"), goodsQueries().distinct())
    }

    @Test
    fun changingTheCategoryOrFreeDeliveryAsksAgainAndAFailureKeepsTheShownGoods() {
        // The default state's first query carries category 281, as the assertion below shows.
        val vm = viewModel(NewGoodsState())
        vm.initialFetch()
        vm.awaitState { it.initialFetchRequest is Success }

        vm.selectCategory(Category(5, "Outer"))
        // Waits for the second goods request to succeed, so that removing the route below cannot
        // affect it.
        vm.awaitState { goodsQueries().size == 2 && it.goodsFetchRequest is Success }
        routes.remove("GET /display/api/v1/new-goods-list")
        vm.setFlag(true)
        // With the route gone, the free-delivery request answers 500.
        val state = vm.awaitState { it.goodsFetchRequest is Fail }

        // There are exactly three goods requests, in order: the opening default category, Outer
        // after selectCategory, and Outer with free delivery after setFlag(true).
        assertEquals(listOf("281 false", "5 false", "5 true"), goodsQueries())
        // The failed request leaves goodsList as it was after the last success, which holds only
        // g1.
        assertEquals(listOf("g1"), state.goodsList?.data?.map { it.id })
    }

    @Test
    fun aFailedFirstRequestFailsThePageAndLeavesNoErrorUncaught() {
        // With no categories route, the first request answers 500.
        routes.remove("GET /display/api/v1/categories")
        val uncaught = Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Errors thrown on any thread are collected here instead of crashing. The previous handler
        // is restored in finally so that later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val vm = viewModel(NewGoodsState())
            // initialFetch returns a Job, and joining it waits for the whole fetch instead of
            // polling.
            runBlocking { vm.initialFetch().join() }

            assertEquals(Fail::class, withState(vm) { it.initialFetchRequest::class })
            // Comparing the toString values makes a failure print the uncaught errors readably.
            assertEquals(emptyList<String>(), uncaught.map { it.toString() })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
