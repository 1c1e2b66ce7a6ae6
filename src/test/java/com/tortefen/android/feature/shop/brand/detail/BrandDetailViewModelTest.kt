/*
 * Builds BrandDetailViewModel from real use cases and repositories over one Retrofit instance
 * whose OkHttp interceptor answers from routes and records every request in sent. No connection is
 * ever made. Mavericks and Rx io work run on the calling thread, and @Before collects Brand.event
 * into events. Each test adds routes, builds the view model, which begins loading as soon as it is
 * made, and then polls with awaitState until a condition holds or five seconds pass. It then
 * checks the state, the requests sent and the brand events.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.app.Application
import app.api.ApiService
import app.api.GoodsService
import app.api.SearchApi
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.repository.BestReviewsGateway
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase
import com.tortefen.android.feature.usecase.brand.BrandDetailUseCase
import com.tortefen.android.feature.usecase.brand.BrandFeaturedProductsUseCase
import com.tortefen.android.feature.usecase.brand.BrandGoodsUseCase
import com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase
import com.tortefen.android.feature.usecase.brand.BrandStylesUseCase
import com.tortefen.android.feature.usecase.catalog.CatalogUseCase
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.SearchRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.network.model.shop.brand.Brand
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
import org.junit.Assert.assertTrue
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
 * The brand page's view model wired as the DI root wires it; the servers are answered by an interceptor (a
 * route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandDetailViewModelTest {

    /**
     * Synchronized, since requests may be added from threads other than the test's.
     */
    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * Keys are "METHOD path" with the path only, without the query; at first only the brand detail
     * for b1 answers 200.
     */
    private val routes = mutableMapOf("GET /display/api/v1/brand/b1" to """{"id":"b1","name":"Tortefen","isFollowing":false}""")

    /**
     * The base URL is never reached, because the interceptor answers every call without calling
     * chain.proceed.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            // encodedPath leaves out the query string, so query parameters never change which
            // route answers.
            val body = routes["${request.method} ${request.url.encodedPath}"]
            // A route that is not listed gets a 500 with an empty JSON object; a listed route gets
            // a 200 with its body, even an empty one.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Filled by the subscription made in setUp; it holds every brand event emitted while the test
     * runs.
     */
    private val events = mutableListOf<Brand.Event>()

    /**
     * A new view model and set of repositories on each call, all sharing the one intercepted
     * Retrofit.
     */
    private fun viewModel(): BrandDetailViewModel {
        val api = retrofit.create(ApiService::class.java)
        val shop = ShopRepository(retrofit.create(GoodsService::class.java))
        val search = SearchRepository(retrofit.create(SearchApi::class.java))
        val apiManager = ApiServiceManager(Dispatchers.Unconfined, api)
        val me = MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)),
            UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())))
        return BrandDetailViewModel(
            BrandDetailState("b1"), NewProductReadTracker(PreferenceStore.create(RuntimeEnvironment.getApplication(), "new_brand_product_count")),
            BrandDetailUseCase(shop), BrandFeaturedProductsUseCase(BrandRepository(api)), CatalogUseCase(search),
            BrandCategoriesUseCase(shop), BrandGoodsUseCase(shop), BrandOverviewsUseCase(search), BestReviewsGateway(apiManager),
            BrandStylesUseCase(search), FollowBrandUseCase(BrandRepository(api)), UnfollowBrandUseCase(BrandRepository(api)),
            LikeStyleUseCase(me), UnlikeStyleUseCase(me), DeleteStyleUseCase(me), apiManager, shop
        )
    }

    /**
     * Polls every 10 ms for up to 5 s and returns the latest state whether or not the condition
     * held, so the asserts after it report any mismatch.
     */
    private fun BrandDetailViewModel.awaitState(done: (BrandDetailState) -> Boolean): BrandDetailState {
        val deadline = System.currentTimeMillis() + 5_000
        while (!withState(this, done) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return withState(this) { it }
    }

    @Before
    fun setUp() {
        // Debug off and Unconfined dispatchers let state updates land in the thread that makes
        // them.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // Trampoline runs Rx io work in the subscribing thread, so requests and their results
        // happen inside the calls that start them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Brand.event.subscribe { events += it }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun aBrandWithStylesButNoGoodsOpensOnItsStylesAndCountsItsNewGoodsAsRead() {
        // An empty goods list with one style makes the page open on its styles tab.
        routes["GET /display/api/v1/brand/b1/goods-overview-list"] = """{"data":[],"total":0}"""
        routes["GET /api/v1/brand-styles"] = """{"data":[{"id":"s1"}],"total":1}"""

        // Waits for the styles load, the styles tab and at least one brand event, since these may
        // finish in any order.
        val state = viewModel().awaitState { it.stylesFetchRequest is Success && it.selectedTab == BrandDetailState.BrandDetailTab.STYLES && events.isNotEmpty() }

        assertEquals("Tortefen", state.brand?.name)
        assertEquals(BrandDetailState.BrandDetailTab.STYLES, state.selectedTab)
        val goodsQuery = sent.first { it.url.encodedPath.endsWith("goods-overview-list") }.url
        // The goods list is requested with free_delivery=false and sort_type=date_desc.
        assertEquals("false" to "date_desc", goodsQuery.queryParameter("free_delivery") to goodsQuery.queryParameter("sort_type"))
        assertEquals("b1", sent.first { it.url.encodedPath == "/api/v1/brand-styles" }.url.queryParameter("id"))
        // Best reviews stand in for styles only: a brand with styles does not ask for them.
        assertTrue(sent.none { it.url.encodedPath == "/store/best-reviews" })
        // The only event is ReadNewProducts for b1, emitted from the start alone.
        assertEquals(listOf<Brand.Event>(Brand.Event.ReadNewProducts("b1")), events)
    }

    @Test
    fun theNextPageOfStylesIsAddedBelowTheFirst() {
        // The first page's paging.next names the second route, and the second page's empty paging
        // ends the list.
        routes["GET /api/v1/brand-styles"] = """{"data":[{"id":"s1"}],"total":2,"paging":{"next":"api/v1/brand-styles/2"}}"""
        routes["GET /api/v1/brand-styles/2"] = """{"data":[{"id":"s2"}],"total":2,"paging":{}}"""
        val vm = viewModel()
        // The style-filter load that the start also runs may answer after the brand page's; both are in before paging.
        vm.awaitState { it.stylesFetchRequest is Success && events.isNotEmpty() }
        // Reloads the first page and joins the job, so paging starts from a known first page.
        runBlocking { vm.fetchStyleList().join() }
        vm.awaitState { it.stylesFetchRequest is Success }

        vm.getNextStyleList()
        val state = vm.awaitState { it.stylesNextFetchRequest is Success }

        assertEquals(listOf("s1", "s2"), state.styleList?.data?.map { it.id })
        // A null next after the last page means there is nothing more to fetch.
        assertEquals(null, state.styleList?.paging?.next)
    }

    @Test
    fun followShowsAtOnceIsTakenBackOnFailureAndUnfollowDeletesIt() {
        val vm = viewModel()
        val brand = vm.awaitState { it.initialFetchRequest is Success }.brand!!

        // No PUT route is listed yet, so the follow request gets a 500; the wait ends once a PUT
        // has been sent and isFollowing is false again.
        vm.followBrand(brand)
        var state = vm.awaitState { it.brand?.isFollowing == false && sent.any { r -> r.method == "PUT" } }
        assertEquals(false, state.brand?.isFollowing)

        // Empty bodies with a 200 let both the follow and the unfollow requests succeed from here
        // on.
        routes["PUT /api/v1/brands/b1/followings"] = ""
        routes["DELETE /api/v1/brands/b1/followings"] = ""
        vm.followBrand(brand)
        state = vm.awaitState { it.brand?.isFollowing == true }
        assertEquals(true, state.brand?.isFollowing)
        vm.unfollowBrand(state.brand!!)
        state = vm.awaitState { it.brand?.isFollowing == false }

        // Three requests to the followings path: the failed PUT, the PUT that succeeds, then the
        // DELETE.
        assertEquals(listOf("PUT", "PUT", "DELETE"), sent.filter { it.url.encodedPath == "/api/v1/brands/b1/followings" }.map { it.method })
        assertEquals(false, state.brand?.isFollowing)
        // Only the successful follow and the unfollow emit events; the failed follow adds none,
        // and ReadNewProducts is filtered out.
        assertEquals(listOf(Brand.Event.BrandFollowed(brand.copy(isFollowing = true)), Brand.Event.BrandUnfollowed("b1")),
            events.filter { it !is Brand.Event.ReadNewProducts })
    }
}
