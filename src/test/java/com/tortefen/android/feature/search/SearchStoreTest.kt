/*
 * Tests SearchStore as its factory builds it, with real repositories over one Retrofit whose
 * interceptor records each request in `sent` and answers from `routes`. `routes` starts empty, so
 * every call answers 500 unless a test adds it. The `@Before` hooks swap the io and main Rx
 * schedulers for trampolines, so streams run on the calling thread; `@After` restores them. A test
 * subscribes to the store's view data into `states`, dispatches an action and waits with
 * `awaitState` for the view state it expects.
 */
package com.tortefen.android.feature.search

import android.app.Application
import app.api.ApiService
import app.api.SearchApi
import app.api.SearchBrandApi
import app.user.store.UserStore
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.search.SearchStore.SearchAction
import com.tortefen.android.feature.search.SearchStore.ViewState
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.android.repository.SearchRepository
import com.tortefen.android.repository.SearchRepository2
import com.tortefen.network.model.user.User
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
import java.util.Collections

/**
 * The search screen's store wired as its factory wires it; the servers are answered by an interceptor (a
 * route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchStoreTest {

    /**
     * Synchronized because the interceptor may add to it on another thread while the test reads
     * it.
     */
    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    private val routes = mutableMapOf<String, String>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            // Looked up by method and path only. An unlisted route answers 500 with "{}".
            val body = routes["${request.method} ${request.url.encodedPath}"]
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * The factory and the UserStore share these preferences.
     */
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())

    /**
     * `user` is null unless a test passes one, and goes into the UserStore's initial state.
     */
    private fun store(user: User? = null): SearchStore {
        val api = retrofit.create(ApiService::class.java)
        return SearchViewModelFactory.newInstance(
            Dispatchers.Unconfined, ApiServiceManager(Dispatchers.Unconfined, api), FeedsRepository(api),
            SearchRepository2(retrofit.create(SearchBrandApi::class.java)), SearchRepository(retrofit.create(SearchApi::class.java)),
            preferences, RemoteConfigManager(), UserStore(UserStore.State(user), Dispatchers.Unconfined, preferences)
        )
    }

    private val states: MutableList<SearchStore.ViewData> = Collections.synchronizedList(mutableListOf())

    /**
     * Polls every 10 ms for up to 5 seconds for any recorded view data in `state`, then returns
     * the last such. If none arrived, `last` throws NoSuchElementException.
     */
    private fun SearchStore.awaitState(state: ViewState): SearchStore.ViewData {
        val deadline = System.currentTimeMillis() + 5_000
        while (states.none { it.state == state } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return states.last { it.state == state }
    }

    @Before
    fun runStreamsInPlace() {
        // Trampoline runs scheduled work on the current thread, so `dispatch` and the calls it
        // makes finish in order on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        // Resets the handlers so other tests get the normal schedulers back.
        RxAndroidPlugins.reset()
    }

    @Test
    fun discoveryAsksForTheUsersCountrysTrendsAndShowsEvenWhenTheOtherSectionsFail() {
        // Only the trending route answers; realtime keywords, hashtags, reviews and products all
        // get 500.
        routes["GET /rest/v1/trending-keywords"] = """{"keywords":[{"word":"coat"},{"word":"knit"}]}"""
        val store = store(User(id = 1, country = "JP"))
        store.subscribeViewData { states += it }

        store.dispatch(SearchAction.LoadDiscoverContents)
        val shown = store.awaitState(ViewState.LOAD_COMPLETE_DISCOVER_CONTENTS)

        // The user's country "JP" goes out lowercased as "jp", and the request is sent exactly
        // once.
        assertEquals("jp", sent.single { it.url.encodedPath == "/rest/v1/trending-keywords" }.url.queryParameter("country"))
        assertEquals(listOf("coat", "knit"), shown.trendKeywords.map { it.word })
        // The failed sections come out empty, and the complete state still arrives.
        assertEquals(0, shown.realtimeKeywords.size + shown.hashtags.size + shown.bestReviews.size + shown.bestProducts.size)
    }

    @Test
    fun autocompleteAsksTheServerOnceAKeywordAndABlankKeywordClearsIt() {
        // Two names are returned for any keyword, since the key ignores the query string.
        routes["GET /api/v1/autocomplete"] = """{"data":[{"name":"coat"},{"name":"coach"}]}"""
        val store = store()
        store.subscribeViewData { states += it }

        store.dispatch(SearchAction.UpdateAutoCompleteWords("co"))
        assertEquals(listOf("coat", "coach"), store.awaitState(ViewState.AUTO_COMPLETE_WORDS_LOAD_COMPLETE).autoCompleteWords.map { it.name })
        // Cleared so the next wait cannot be satisfied by the first answer's view data.
        states.clear()
        // The same keyword again should complete without a second request, as the final check of
        // `sent` shows.
        store.dispatch(SearchAction.UpdateAutoCompleteWords("co"))
        assertEquals("co", store.awaitState(ViewState.AUTO_COMPLETE_WORDS_LOAD_COMPLETE).searchKeyword)
        // A blank keyword sends nothing; a single space counts as blank.
        store.dispatch(SearchAction.UpdateAutoCompleteWords(" "))

        assertEquals(emptyList<Any>(), store.awaitState(ViewState.SEARCH_KEYWORD_EMPTY).autoCompleteWords)
        // One request in total, for "co": the repeat and the blank added none.
        assertEquals(listOf("co"), sent.map { it.url.queryParameter("keyword") })
    }
}
