/*
 * Runs GoodsBundleDetailViewModel against an interceptor that answers from routes. routes starts
 * with a category tree Outer (1) > Coat (12) > Long (123), the bundle for category 12 and two
 * pages of goods search results. Each test builds the view model for a category or a theme, calls
 * fetch and polls the state with awaitState. It then checks the state, the requests recorded in
 * sent and the visits saved in history. Tests add or remove routes before fetching to choose which
 * calls succeed.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.app.Application
import app.api.GoodsService
import app.api.SearchApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleBannersUseCase
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleFeaturedGoodsUseCase
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase
import com.tortefen.android.feature.shop.history.GoodsBundleHistoryStore
import com.tortefen.android.feature.usecase.SearchGoodsUseCase
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase
import com.tortefen.android.repository.SearchRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

/**
 * A goods bundle (category or theme) page's view model wired as the DI root wires it; the servers are
 * answered by an interceptor (a route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsBundleDetailViewModelTest {

    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * The relative next link goods-page-2 resolves against the base URL to /goods-page-2; total 7
     * becomes goodsCount even though only two goods exist.
     */
    private val routes = mutableMapOf(
        "GET /display/api/v1/categories" to """{"data":[{"id":1,"name":"Outer","subcategories":[{"id":12,"name":"Coat","subcategories":[{"id":123,"name":"Long"}]}]}]}""",
        "GET /display/api/v1/goods-bundles/categories/12" to """{"id":12,"title":"Coat"}""",
        "GET /api/v1/goods" to """{"data":[{"id":"g1"}],"paging":{"next":"goods-page-2"},"total":7}""",
        "GET /goods-page-2" to """{"data":[{"id":"g2"}],"total":7}"""
    )

    /**
     * An unlisted route gets a 500 with "{}".
     */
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
        .build()

    /**
     * Shared with the view model, so tests can read the bundles it records as visited.
     */
    private val history = GoodsBundleHistoryStore(PreferenceStore.create(RuntimeEnvironment.getApplication(), "goods_bundle_visiting_history_manager"))

    /**
     * Defaults to the category 12 bundle, whose routes are listed above.
     */
    private fun viewModel(type: GoodsBundleType = GoodsBundleType.Category(12)): GoodsBundleDetailViewModel {
        val shop = ShopRepository(retrofit.create(GoodsService::class.java))
        return GoodsBundleDetailViewModel(
            GoodsBundleDetailState(type = type), ShopCategoriesUseCase(shop), GetGoodsBundleUseCase(shop),
            GetGoodsBundleBannersUseCase(shop), GetGoodsBundleFeaturedGoodsUseCase(shop),
            SearchGoodsUseCase(SearchRepository(retrofit.create(SearchApi::class.java))), history, shop
        )
    }

    /**
     * Polls every 10 ms for up to 5 s, then returns the state whether or not done held.
     */
    private fun GoodsBundleDetailViewModel.awaitState(done: (GoodsBundleDetailState) -> Boolean): GoodsBundleDetailState {
        val deadline = System.currentTimeMillis() + 5_000
        while (!withState(this, done) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return withState(this) { it }
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun aCategoryShowsItsPathItsGoodsAndIsRememberedAsVisited() {
        val state = viewModel().apply { fetch() }.awaitState { it.fetchRequest is Success }

        // The path is the chain of categories from the tree's top down to Coat.
        assertEquals(listOf("Outer", "Coat"), state.goodsBundlePaths.map { it.title })
        // The last path entry offers Coat's subcategories.
        assertEquals(listOf("Long"), state.goodsBundlePaths.last().categoryMaps?.map { it.title })
        // goodsCount takes the search's total of 7, while the list holds only the first page.
        assertEquals(7 to listOf("g1"), state.goodsCount to state.goodsList?.map { it.id })
        // The search is narrowed to the category by its id in category_ids.
        assertEquals("12", sent.first { it.url.encodedPath == "/api/v1/goods" }.url.queryParameter("category_ids"))
        // One visit is saved, as the id path from Outer down to Coat.
        assertEquals(listOf(listOf(1, 12)), history.getViewedBundles().map { path -> path.map { it.category?.id } })
    }

    @Test
    fun aNewFilterReloadsOnlyTheGoodsAndTheNextPageIsAppended() {
        val vm = viewModel().apply { fetch() }
        vm.awaitState { it.fetchRequest is Success }

        vm.setFilter(Filter(isFreeDelivery = true))
        vm.awaitState { it.goodsListUpdateRequest is Success }
        // Setting the same filter again sends nothing: only two goods searches are recorded below.
        vm.setFilter(Filter(isFreeDelivery = true))
        // Follows the next link to /goods-page-2 and appends g2 to the reloaded first page.
        vm.loadMoreGoodsList()
        val state = vm.awaitState { it.goodsListLoadMoreRequest is Success }

        assertEquals(listOf("g1", "g2"), state.goodsList?.map { it.id })
        // The fetch asked with free_delivery=false and the filter change with true.
        assertEquals(listOf("false", "true"), sent.filter { it.url.encodedPath == "/api/v1/goods" }.map { it.url.queryParameter("free_delivery") })
        // Filter changes and paging reuse the bundle, so it is fetched only once.
        assertEquals(1, sent.count { it.url.encodedPath.endsWith("goods-bundles/categories/12") })
    }

    @Test
    fun aThemeWithoutACategoryAsksForItsGoodsUnderNoCategory() {
        routes["GET /display/api/v1/goods-bundles/themes/7"] = """{"id":7,"title":"Winter"}"""

        // Fail also ends the wait, since only the search request is checked.
        viewModel(GoodsBundleType.Theme(7, null)).apply { fetch() }.awaitState { it.fetchRequest is Success || it.fetchRequest is Fail }

        val goods = sent.first { it.url.encodedPath == "/api/v1/goods" }.url
        // With no category, the search carries no category_ids parameter.
        assertEquals(null, goods.queryParameter("category_ids"))
    }

    @Test
    fun aThemeWithACategoryHeadsItsPathWithTheTopCategories() {
        // This theme answers with the category Coat (12).
        routes["GET /display/api/v1/goods-bundles/themes/7"] = """{"id":7,"title":"Winter","category":{"id":12,"name":"Coat"}}"""

        val state = viewModel(GoodsBundleType.Theme(7, 12)).apply { fetch() }.awaitState { it.fetchRequest is Success }

        // The theme heads the path, followed by the categories from Outer down to Coat.
        assertEquals(listOf("Winter", "Outer", "Coat"), state.goodsBundlePaths.map { it.displayTitle })
        // The theme entry offers the top categories, here only Outer.
        assertEquals(listOf("Outer"), state.goodsBundlePaths.first().categoryMaps?.map { it.title })
    }

    @Test
    fun aFailedGoodsSearchFailsThePage() {
        // The goods search now gets a 500.
        routes.remove("GET /api/v1/goods")

        val state = viewModel().apply { fetch() }.awaitState { it.fetchRequest is Fail }

        assertEquals(Fail::class, state.fetchRequest::class)
        // A failed page records no visit.
        assertEquals(emptyList<Any>(), history.getViewedBundles())
    }
}
