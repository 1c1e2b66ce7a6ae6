/*
 * Checks the brand search used when picking a brand for an upload, with the server answered by an
 * interceptor that records requests in `sent`. The computation scheduler is replaced by the
 * TestScheduler `clock`, so timed work runs only when `pause` moves the clock. Io and main work
 * run in place. The view model is built lazily on first use, after `setUp` has installed those
 * handlers, and it pushes each view data into `shown`. Setting `answer` to null makes the server
 * answer 500.
 */
package com.tortefen.android.feature.search.brand

import android.app.Application
import app.api.SearchBrandApi
import com.tortefen.android.feature.search.brand.BrandSearchViewModel.Action
import com.tortefen.android.repository.SearchRepository2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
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
 * Picking a brand for an upload: the brand search asks the server once typing pauses, answered here by an
 * interceptor; an empty keyword shows the recommended brands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandSearchViewModelTest {

    /**
     * A plain list is enough because the io work is trampolined and the call adapter is
     * synchronous, so requests run on the test thread.
     */
    private val sent = mutableListOf<Request>()
    /**
     * Null makes the interceptor answer 500 with "{}". A test may change it between searches.
     */
    private var answer: String? = """{"data":[{"id":7,"name":"Tortefen"}]}"""
    /**
     * Its time moves only when advanced, which makes a pause in typing a test step.
     */
    private val clock = TestScheduler()
    private val shown = mutableListOf<BrandSearchViewModel.ViewData>()

    /**
     * Lazy so it is built inside a test, after `setUp` has installed the scheduler handlers its
     * streams take their schedulers from.
     */
    private val viewModel by lazy {
        BrandSearchViewModel(SearchRepository2(Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                sent += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (answer == null) 500 else 200).message("-")
                    .body((answer ?: "{}").toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SearchBrandApi::class.java)), RecommendedBrandProvider()).apply { subscribeViewData { shown += it } }
    }

    private fun type(keyword: String) {
        viewModel.dispatch(Action.RequestSearch(keyword))
    }

    /**
     * Runs all timed work that falls due within 200 ms of test-clock time.
     */
    private fun pause() = clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)

    @Before
    fun setUp() {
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
    fun aPauseInTypingSearchesTheLastKeywordAndAClearedOneShowsTheRecommendedBrands() {
        type("to")
        type("tor")
        // Two keywords typed before the pause should yield one search, for the later "tor".
        pause()
        assertEquals(listOf("Tortefen"), shown.last().searchResult.map { it.name })
        assertEquals(false, shown.last().isSearching)

        viewModel.dispatch(Action.ClearSearch)
        // Clearing and pausing should send no request; only "tor" is in `sent`.
        pause()

        assertEquals(listOf("tor"), sent.map { it.url.queryParameter("keyword") })
        // Compared against a fresh provider, which expects the provider to give equal lists on
        // each call.
        assertEquals(RecommendedBrandProvider().getRecommendedBrands().blockingGet(), shown.last().searchResult)
    }

    @Test
    fun theSameKeywordAgainLeavesTheSearchSettled() {
        type("tor")
        pause()
        // Repeating a settled keyword must not leave `isSearching` stuck true.
        type("tor")
        pause()

        assertEquals(false, shown.last().isSearching)
        assertEquals(listOf("Tortefen"), shown.last().searchResult.map { it.name })
    }

    @Test
    fun aFailedSearchShowsNoBrandsAndTheNextSearchStillRuns() {
        // The next search answers 500.
        answer = null
        type("tor")
        pause()
        // The failure shows an empty list rather than ending the stream.
        assertEquals(emptyList<Any>(), shown.last().searchResult)

        answer = """{"data":[{"id":8,"name":"Torte"}]}"""
        // A later keyword with a good answer still searches, so the failed search did not stop the
        // pipeline.
        type("tort")
        pause()
        assertEquals(listOf("Torte"), shown.last().searchResult.map { it.name })
    }
}
