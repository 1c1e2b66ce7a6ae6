/*
 * Gets a ProductsStore from ProductsViewModelFactory over GoodsOverviewRepository and
 * ShopRepository, both on one Retrofit client. Its interceptor records each request and answers
 * from `routes` by method, path and query, and any other route gets 500 with "{}". The Rx io and
 * main-thread schedulers are trampolines, so each dispatch has finished emitting before it
 * returns, and the assertions read `states` straight away. One test pages by the next link to the
 * end, and the other shows that a failed page keeps both the list and its link.
 */
package com.tortefen.android.feature.shop.shared

import android.app.Application
import app.api.ApiService
import app.api.GoodsService
import com.tortefen.android.feature.shop.shared.ProductsStore.Action
import com.tortefen.android.feature.shop.shared.ProductsStore.LoadState
import com.tortefen.android.repository.GoodsOverviewRepository
import com.tortefen.android.repository.ShopRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
 * The goods list screen's store wired as its factory wires it; the servers are answered by an interceptor (a
 * route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsStoreTest {

    /**
     * A plain list is enough because the trampolines keep every request on the test thread.
     */
    private val sent = mutableListOf<Request>()
    private val routes = mutableMapOf(
        "GET /goods/best" to """{"data":[{"id":"g1"}],"paging":{"next":"goods/best?page=2"}}""",
        "GET /goods/best?page=2" to """{"data":[{"id":"g2"}]}"""
    )

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            // The key includes "?query", so "/goods/best?page=2" gets its own answer. A request
            // without a query maps to "GET /goods/best".
            val body = routes["${request.method} ${request.url.encodedPath}${request.url.encodedQuery?.let { "?$it" } ?: ""}"]
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Holds every ViewData the store emits, and the tests read the last one.
     */
    private val states = mutableListOf<ProductsStore.ViewData>()

    /**
     * Both repository lambdas build over the same Retrofit client, so every request meets the same
     * interceptor whichever gateway the flag selects.
     */
    private fun store(useShopGateway: Boolean) = ProductsViewModelFactory(
        { GoodsOverviewRepository(retrofit.create(ApiService::class.java)) },
        { ShopRepository(retrofit.create(GoodsService::class.java)) }
    ).get().apply {
        this.useShopGateway = useShopGateway
        // The subscription is made after the flag is set, and from then on each emitted ViewData
        // is recorded.
        subscribeViewData { states += it }
    }

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theListPagesByItsNextLinkUntilTheLastPage() {
        val store = store(useShopGateway = true)

        store.dispatch(Action.LoadProducts("goods/best"))
        store.dispatch(Action.LoadMoreProducts)
        // This third dispatch comes after the last page, which carries no next link.
        store.dispatch(Action.LoadMoreProducts)

        assertEquals(listOf("g1", "g2"), states.last().products.map { it.id })
        // The store reports END_OF_PRODUCTS once the page without paging.next has been added.
        assertEquals(LoadState.END_OF_PRODUCTS, states.last().state)
        // Only two requests were sent, so the third dispatch asked nothing. Both share the path
        // /goods/best, and the second differs only by ?page=2.
        assertEquals(listOf("/goods/best", "/goods/best"), sent.map { it.url.encodedPath })
    }

    @Test
    fun aFailedPageKeepsTheListAndItsLinkSoTheSamePageIsAskedAgain() {
        val store = store(useShopGateway = false)
        store.dispatch(Action.LoadProducts("goods/best"))
        // The route is removed after the first page has loaded, so only page 2 answers 500.
        routes.remove("GET /goods/best?page=2")

        store.dispatch(Action.LoadMoreProducts)
        assertEquals(LoadState.LOADED_MORE_PRODUCTS_FAILED, states.last().state)
        store.dispatch(Action.LoadMoreProducts)

        assertEquals(listOf("g1"), states.last().products.map { it.id })
        // The page parameters are null, "2" and "2": the retry after the failure asks for the same
        // next link again.
        assertEquals(listOf(null, "2", "2"), sent.map { it.url.queryParameter("page") })
    }
}
