/*
 * Builds BrowseGoodsViewModel over repositories that share one Retrofit. Its interceptor records
 * requests and answers only the shortcuts and store-home catalog paths; every other path gets 500.
 * The shortcuts request waits on gate, a one-shot latch, for up to 5 s, which keeps the fetch in
 * Loading until the test counts the latch down. The test uses that window to start a second fetch,
 * then checks that only one shortcuts request went out. awaitState polls the state every 10 ms for
 * up to 5 s and returns the last state it saw.
 */
package com.tortefen.android.feature.browse.goods

import android.app.Application
import app.api.GoodsService
import app.api.PopularGoodsApi
import app.review.api.HomeCatalogApi
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.repository.PopularGoodsRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.StoreHomeRepository
import com.tortefen.android.repository.local.GetStoreHomeCatalogsUseCase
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The STORE tab's goods page wired as the DI root wires it; the servers are answered by an interceptor (a
 * route not listed answers 500), the shortcuts only once the test opens the gate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseGoodsViewModelTest {

    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    private val gate = CountDownLatch(1)
    /**
     * Keyed by path only. The shortcut lists and the catalogs are empty, and the catalog labels
     * come in the order #coat, #knit.
     */
    private val routes = mapOf(
        "/display/api/v1/browser-home-shortcuts" to """{"categories":[],"operations":[]}""",
        "/display/api/v1/store-home-catalog" to """{"data":[{"label":"#coat","catalogs":[]},{"label":"#knit","catalogs":[]}]}"""
    )

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            // Holds the shortcuts answer until gate opens or 5 s pass. Once gate is open, every
            // later shortcuts call answers at once.
            if (request.url.encodedPath.endsWith("shortcuts")) gate.await(5, TimeUnit.SECONDS)
            val body = routes[request.url.encodedPath]
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Lazy, so it is built after immediateState() has set the Mavericks config.
     */
    private val viewModel by lazy {
        val shop = ShopRepository(retrofit.create(GoodsService::class.java))
        BrowseGoodsViewModel(
            BrowseGoodsState(), Dispatchers.Unconfined, shop, PopularGoodsRepository(retrofit.create(PopularGoodsApi::class.java)),
            GetStoreHomeCatalogsUseCase(StoreHomeRepository(retrofit.create(HomeCatalogApi::class.java)), shop)
        )
    }

    private fun awaitState(done: (BrowseGoodsState) -> Boolean): BrowseGoodsState {
        val deadline = System.currentTimeMillis() + 5_000
        while (!withState(viewModel, done) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The state is returned even when the deadline passed, so the assertions that follow
        // report what was actually reached.
        return withState(viewModel) { it }
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun thePageShowsLoadingUntilEverySectionIsInAndAFailedSectionStaysEmpty() {
        viewModel.initialFetch()
        // The fetch stays in Loading while the shortcuts answer is held at the gate.
        assertEquals(Loading<Long>(), awaitState { it.initialFetchRequest is Loading }.initialFetchRequest)
        // A second fetch while the first is running asks nothing more.
        viewModel.initialFetch()

        // Opens the gate so the held shortcuts answer goes out.
        gate.countDown()
        val state = awaitState { it.initialFetchRequest is Success }

        // One shortcuts request in all, so the second initialFetch asked nothing.
        assertEquals(1, sent.count { it.url.encodedPath.endsWith("shortcuts") })
        assertEquals(emptyList<Any>(), state.browseHomeShortcuts?.categories)
        // Best-ordered goods and daily deals have no route, so those sections fail with 500 and
        // stay null while the page as a whole succeeds.
        assertNull(state.bestOrderedGoodsOverviews)
        assertNull(state.dailyDeals)
        // The first catalog label becomes the selected hashtag.
        assertEquals("#coat", state.selectedCatalogsHashtag)
    }
}
