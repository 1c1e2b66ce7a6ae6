package com.tortefen.android.feature.shop.brand.list

import android.app.Application
import app.api.ApiService
import app.api.SearchBrandApi
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.follows.BrandRemovalUseCase
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.shop.brand.list.BrandListViewModel.BrandListAction
import com.tortefen.android.feature.shop.brand.list.BrandListViewModel.BrandListState
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.SearchRepository2
import com.tortefen.common.preference.PreferenceStore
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The STORE tab's brand list wired as the DI root wires it; the servers are answered by an interceptor (a
 * route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandListViewModelTest {

    private val sent = mutableListOf<Request>()
    private val routes = mutableMapOf(
        "GET /api/v1/brands/followings/collections" to """{"data":[{"id":"b1","isFollowing":true},{"id":"b2","isFollowing":true}],"paging":{"next":"brands-2"}}""",
        "GET /brands-2" to """{"data":[{"id":"b3","isFollowing":true}]}"""
    )

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            val body = routes["${request.method} ${request.url.encodedPath}"]
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val states = mutableListOf<BrandListViewModel.BrandListViewData>()

    private val viewModel by lazy { retrofit.create(ApiService::class.java).let { api ->
        BrandListViewModel(
            BrandRepository(api), ApiServiceManager(Dispatchers.Unconfined, api), SearchRepository2(retrofit.create(SearchBrandApi::class.java)),
            NewProductReadTracker(PreferenceStore.create(RuntimeEnvironment.getApplication(), "new_brand_product_count")),
            FollowBrandUseCase(BrandRepository(api)), UnfollowBrandUseCase(BrandRepository(api)), BrandRemovalUseCase(BrandRepository(api))
        ).apply { subscribeViewData { states += it } } }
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
    fun followedBrandsLoadWithoutTheFeaturedOnesAndPageOnToTheLast() {
        viewModel.dispatch(BrandListAction.LoadBrandIndex(BrandSortOrder.FOLLOWING))
        assertEquals(BrandListState.BRAND_INIT_LOADED, states.last().state)

        viewModel.dispatch(BrandListAction.LoadMore)
        viewModel.dispatch(BrandListAction.LoadMore)

        assertEquals(listOf("b1", "b2", "b3"), states.last().brands.map { it.id })
        assertEquals(listOf("/api/v1/brands/followings/collections", "/brands/featured", "/brands-2"), sent.map { it.url.encodedPath })
    }

    @Test
    fun anIndexLetterAsksForItsBrandsAndAFailureShowsTheError() {
        viewModel.dispatch(BrandListAction.LoadBrandIndex(BrandSortOrder.가))

        assertEquals("가", sent.first().url.queryParameter("index"))
        assertEquals(BrandListState.BRAND_INIT_ERROR, states.last().state)
        assertEquals(BrandSortOrder.가, states.last().selectedIndex)
    }

    @Test
    fun aWithdrawnBrandIsUnfollowedAndLeavesTheList() {
        routes["DELETE /api/v1/brands/b2/followings"] = ""
        viewModel.dispatch(BrandListAction.LoadBrandIndex(BrandSortOrder.FOLLOWING))

        viewModel.dispatch(BrandListAction.RemoveWithdrawnBrand("b2"))

        assertEquals(listOf("b1"), states.last().brands.map { it.id })
        assertEquals("DELETE", sent.last().method)
    }
}
