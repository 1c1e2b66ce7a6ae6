/*
 * Checks the ranking tab's view model against canned store answers. Each test builds the model
 * over one ShopRepository whose OkHttp interceptor records every request in `sent` and answers it
 * from `routes`. The `@Before` config makes state changes run in place, so a test can call an
 * action and then poll `awaitState` for the outcome. `rankingQueries` turns the recorded ranking
 * requests into short "category period sort" strings that the tests compare. The `pageAnswers`
 * latch can hold back the second page's answer, so that a page load overlaps a change of period.
 */
package com.tortefen.android.feature.ranking

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.api.GoodsService
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.di.provider.BrandRankingGateway
import com.tortefen.android.di.provider.GoodsOverviewGateway
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.PeriodicalType
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The ranking tab's view model wired as the DI root wires it; the store server is answered by an
 * interceptor (a route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingViewModelTest {

    /**
     * Synchronized because the interceptor adds to it on OkHttp's threads while the test thread
     * reads it.
     */
    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * A latch with count 0 lets `await` return at once. A test swaps in a count-1 latch to hold
     * page two at the interceptor until `countDown`, or for at most 5 seconds.
     */
    private var pageAnswers = CountDownLatch(0)
    private val routes = mutableMapOf(
        "GET /display/api/v1/categories" to """{"data":[{"id":1,"subcategories":[{"id":12,"subcategories":[{"id":123}]}]},{"id":2}]}""",
        "GET /display/api/v1/goods-ranking" to """{"data":[{"id":"g1"}],"paging":{"next":"http://localhost/ranking-page-2"},"total":2}""",
        "GET /ranking-page-2" to """{"data":[{"id":"g2"}],"total":2}""",
        "GET /display/api/v1/brand-ranking" to """[{"brand":{"id":"b1"},"goodsList":[]}]"""
    )

    /**
     * Builds a fresh model per test. The use case and both gateways share one ShopRepository, so
     * all their calls pass the same interceptor and land in `sent`.
     */
    private fun viewModel(state: RankingState): RankingViewModel {
        val shop = ShopRepository(Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                sent += request
                // Only page two blocks, and it blocks the OkHttp thread, not the test thread, so
                // the test can dispatch other actions while that page is still in flight.
                if (request.url.encodedPath == "/ranking-page-2") pageAnswers.await(5, TimeUnit.SECONDS)
                // An unlisted route gives null, which is answered as 500 with a "{}" body so the
                // converter still has JSON to read.
                val body = routes["${request.method} ${request.url.encodedPath}"]
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                    .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoodsService::class.java))
        return RankingViewModel(state, ShopCategoriesUseCase(shop), GoodsOverviewGateway(shop), BrandRankingGateway(shop))
    }

    /**
     * Polls every 10 ms until `done` holds or 5 seconds pass, then returns the latest state
     * whether or not it held. A timeout therefore shows up as a failed assertion afterwards, not
     * here.
     */
    private fun RankingViewModel.awaitState(done: (RankingState) -> Boolean): RankingState {
        val deadline = System.currentTimeMillis() + 5_000
        while (!withState(this, done) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return withState(this) { it }
    }

    /**
     * Keeps requests whose path ends in "-ranking" (goods and brand rankings, not the page-two
     * path) and joins three query parameters with spaces. A missing parameter prints as "null",
     * e.g. "null daily null".
     */
    private fun rankingQueries() = sent.filter { it.url.encodedPath.endsWith("-ranking") }.map { url ->
        listOf("category_id", "periodical_type", "sort_type").joinToString(" ") { url.url.queryParameter(it).toString() }
    }

    @Before
    fun immediateState() {
        // Unconfined dispatchers run state updates on the calling thread. It is set before each
        // test so that every model built afterwards picks it up.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun aDeepCategoryOpensOnItsTopTwoLevelsAndItsRankingPagesOn() {
        // 123 is a third-level category, so the model has to find its ancestors in the fetched
        // tree.
        val vm = viewModel(RankingState(initialTab = RankingState.Tab.Category(123)))

        vm.initialFetch()
        var state = vm.awaitState { it.getGoodsListRequest is Success }
        // 123 sits under 1 → 12, so the primary tab becomes 1 and the secondary 12. Nothing deeper
        // is selected.
        assertEquals(RankingState.Tab.Category(1) to RankingState.Tab.Category(12), state.selectedPrimaryTab to state.selectedSecondaryTab)

        // Follows the first page's `paging.next` to "/ranking-page-2".
        vm.getNextGoodsList()
        state = vm.awaitState { it.getNextGoodsListRequest is Success }
        assertEquals(listOf("g1", "g2"), state.goodsList?.data?.map { it.id })
        // Page two has no `paging`, so this call should send nothing; the path list asserted below
        // holds a single "/ranking-page-2".
        vm.getNextGoodsList()

        vm.selectPeriodicalType(PeriodicalType.WEEKLY)
        // Four requests are expected: categories, the daily goods, page two and the weekly goods.
        vm.awaitState { sent.size == 4 && it.getGoodsListRequest is Success }
        // Both ranking requests use category 12 (the secondary tab), not the deep 123, and only
        // the period changes.
        assertEquals(listOf("12 daily score_desc", "12 weekly score_desc"), rankingQueries())
        assertEquals(listOf("/display/api/v1/categories", "/display/api/v1/goods-ranking", "/ranking-page-2", "/display/api/v1/goods-ranking"),
            sent.map { it.url.encodedPath })
    }

    @Test
    fun aNewPeriodChosenWhileAPageLoadsStillPagesOn() {
        val vm = viewModel(RankingState())
        vm.initialFetch()
        vm.awaitState { it.getGoodsListRequest is Success }

        // Page two's answer will now wait at the interceptor until released below.
        pageAnswers = CountDownLatch(1)
        vm.getNextGoodsList()
        vm.selectPeriodicalType(PeriodicalType.WEEKLY)
        // Page two is already sent and waiting, so four requests means the weekly reload went out
        // while the page was still loading.
        vm.awaitState { sent.size == 4 && it.getGoodsListRequest is Success }
        // Releases the old daily page only after the weekly list has arrived.
        pageAnswers.countDown()

        vm.getNextGoodsList()
        val state = vm.awaitState { it.getNextGoodsListRequest is Success }
        // After the weekly reload, paging on still gives the weekly first page plus page two, "g1"
        // then "g2".
        assertEquals(listOf("g1", "g2"), state.goodsList?.data?.map { it.id })
    }

    @Test
    fun theBrandTabShowsBrandRankingsInPlaceOfGoods() {
        val vm = viewModel(RankingState())
        vm.initialFetch()
        vm.awaitState { it.getGoodsListRequest is Success }

        vm.setPrimaryTab(RankingState.Tab.Brand)
        val state = vm.awaitState { it.getBrandRankingsRequest is Success }

        assertEquals(listOf("b1"), state.brandRankings?.map { it.brand.id })
        // Switching to the brand tab clears the goods list, not just hides it.
        assertNull(state.goodsList)
        // The default state has no category, hence the first "null". The brand request carries
        // only the period: no category and no sort.
        assertEquals(listOf("null daily score_desc", "null daily null"), rankingQueries())
    }

    @Test
    fun noRankingIsAskedForWhileTheCategoriesFailed() {
        // Without this route, the categories call answers 500.
        routes.remove("GET /display/api/v1/categories")
        val vm = viewModel(RankingState())

        vm.initialFetch()
        vm.awaitState { it.initialFetchRequest is Fail }
        // A period chosen after the failure is expected not to send any ranking request.
        vm.selectPeriodicalType(PeriodicalType.MONTHLY)

        assertEquals(listOf("/display/api/v1/categories"), sent.map { it.url.encodedPath })
    }

    @Test
    fun aBrandRowHeaderShowsTheBrandNameItIsGiven() {
        val model = RankingBrandHeaderModel().apply {
            id("brand header", "b1")
            brandName("Brand One")
        }
        // Wraps the application in AppTheme before the header view is built from it.
        val header = model.buildView(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        model.bind(header)

        assertEquals("Brand One", header.findViewById<TextView>(R.id.brandName)!!.text.toString())
        // A second model with the same id parts gets the same id, so the id depends only on those
        // parts, not on the brand name.
        assertEquals(RankingBrandHeaderModel().apply { id("brand header", "b1") }.id(), model.id())
    }
}
