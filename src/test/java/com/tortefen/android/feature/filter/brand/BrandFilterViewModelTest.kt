/*
 * Tests the brand filter view model's name search against a Retrofit SearchApi. An OkHttp
 * interceptor records each request in sent and answers with answer, or with 500 when answer is
 * null. RxJava io work runs on the trampoline, so each request finishes inside the call.
 * Computation time comes from the TestScheduler clock, so the wait after typing passes only when
 * the test advances it. The Mavericks contexts are Unconfined, so the state can be read right
 * after each step.
 */
package com.tortefen.android.feature.filter.brand

import android.app.Application
import app.api.SearchApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.repository.SearchRepository
import com.tortefen.network.model.shop.brand.BrandOverview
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
 * The brand filter drawer's view model: typing asks the server for the brands matching the name under the
 * list's other filters, answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandFilterViewModelTest {

    private val sent = mutableListOf<Request>()
    /**
     * A test sets this to null to make the next response fail, and later to a new brand list.
     */
    private var answer: String? = """{"total":1,"data":[{"id":"b1","name":"Tortefen"}]}"""
    private val clock = TestScheduler()

    private val viewModel by lazy {
        BrandFilterViewModel(
            BrandFilterState(BrandFilterState.InitialData(keyword = "coat", categoryIds = "12", freeDelivery = true)),
            GetGoodsFilterInfoBrand(SearchRepository(Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    sent += chain.request()
                    // A null answer becomes status 500 with an empty JSON body. Any other answer
                    // becomes a 200 carrying that JSON.
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (answer == null) 500 else 200).message("-")
                        .body((answer ?: "{}").toResponseBody("application/json".toMediaType())).build()
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SearchApi::class.java)))
        )
    }

    @Before
    fun setUp() {
        // The config is set before the lazy view model is first touched, so the view model is
        // built with these contexts.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Time-based operators that default to the computation scheduler now wait for
        // clock.advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun typingAsksOnceForTheLastNameUnderTheListsFilters() {
        viewModel.searchBrands("tor")
        // tor and tort come within the same pause, so only tort is asked.
        viewModel.searchBrands("tort")
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        // An empty name is still asked for, but without a brand_name parameter, which reads as
        // null below.
        viewModel.searchBrands("")
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)

        val url = sent.first().url
        assertEquals(listOf("tort", null), sent.map { it.url.queryParameter("brand_name") })
        // The filters from InitialData ride along as query parameters: coat, 12 and true.
        assertEquals(listOf("coat", "12", "true"), listOf("keyword", "category_ids", "free_delivery").map { url.queryParameter(it) })
        // The empty-name search got the same answer, so Tortefen is still shown.
        assertEquals(listOf("Tortefen"), withState(viewModel) { it.brands }?.map { it.name })
    }

    @Test
    fun aFailedSearchKeepsTheShownBrandsAndTheNextSearchIsAskedAndBrandsAreChosenByTheirId() {
        // Called with no name, this makes the first request. The check below skips it with
        // drop(1).
        viewModel.searchBrands()
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        // From here every response is 500, so the x search fails.
        answer = null
        viewModel.searchBrands("x")
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)

        viewModel.toggleBrand(BrandOverview(id = "b1"))
        viewModel.toggleBrand(BrandOverview(id = "b2"))
        // b1, then b2, then b1 again under another name: the last call removes b1, so brands are
        // matched by id and not by name.
        viewModel.toggleBrand(BrandOverview(id = "b1", name = "Tortefen"))

        withState(viewModel) { state ->
            assertEquals(Fail::class, state.getGoodsFilterInfoBrandRequest::class)
            // The failed search leaves the brands from the first answer in place.
            assertEquals(listOf("b1"), state.brands?.map { it.id })
            assertEquals(setOf("b2"), state.selectedBrands.keys)
        }

        answer = """{"total":1,"data":[{"id":"b3","name":"Next"}]}"""
        viewModel.searchBrands("y")
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        // y is still asked after the failure of x, so one failed search does not stop later ones.
        assertEquals(listOf("x", "y"), sent.drop(1).map { it.url.queryParameter("brand_name") })
        assertEquals(listOf("b3"), withState(viewModel) { it.brands }?.map { it.id })
    }
}
