/*
 * Drives the profile store built by ProfileStoreFactory against a fake server. An OkHttp
 * interceptor records each requested path in sent and answers it from the answers map. states
 * collects every ViewData the store emits. Before each test the Rx io and main-thread schedulers
 * are swapped for trampoline. awaitState then polls states, because suspending loads finish on
 * OkHttp's thread. The tests dispatch actions in order, then check both the emitted lists and the
 * exact sequence of paths requested.
 */
package com.tortefen.android.feature.profile

import android.app.Application
import app.api.ApiService
import app.api.GoodsService
import app.api.UploadService
import app.user.store.UserStore
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.profile.UserActivityKore.Action
import com.tortefen.android.feature.profile.UserActivityKore.State
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.UploadRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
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
 * My page's activity tab (MyPageFragment), with the view model built as the DI map builds it: my
 * uploaded styles page by page and my collections. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserActivityKoreTest {

    /**
     * Synchronized because the interceptor appends from OkHttp's thread while the test thread
     * reads it.
     */
    private val sent: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Keyed by encoded path. The first styles page's paging.next points at /5/styles/2, and that
     * second page carries no next link. The map is mutable so a test can remove a route.
     */
    private val answers = mutableMapOf(
        "/5/styles" to (200 to """{"data":[{"id":"s1"},{"id":"s2"}],"paging":{"next":"http://localhost/5/styles/2"},"total":3}"""),
        "/5/styles/2" to (200 to """{"data":[{"id":"s3"}],"total":3}"""),
        "/5/collections" to (200 to """{"data":[{"id":"c1","title":"Summer"}],"total":1}""")
    )

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request.url.encodedPath
            // A path missing from the map answers 404 with an empty body, which is how a test
            // makes a load fail.
            val (code, body) = answers[request.url.encodedPath] ?: (404 to "")
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * The user id set here, "5", is the first segment of every path in answers.
     */
    private val kore = retrofit.create(ApiService::class.java).let { api ->
        ProfileStoreFactory.newInstance(
            Dispatchers.Unconfined, ApiServiceManager(Dispatchers.Unconfined, api), ShopRepository(retrofit.create(GoodsService::class.java)),
            MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)),
                UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())))
        ).apply { userIdOrName = "5" }
    }
    private val states: MutableList<UserActivityKore.ViewData> = Collections.synchronizedList(mutableListOf())

    @Before
    fun runStreamsInPlace() {
        // trampoline runs scheduled work on the calling thread, and the main-thread handler means
        // AndroidSchedulers.mainThread needs no Looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Subscribed only after both handlers are set.
        kore.subscribeViewData { states += it }
    }

    @After
    fun resetSchedulers() {
        // Resetting stops the trampoline handlers from leaking into other tests in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Suspending loads answer on OkHttp's thread; waits up to five seconds for [state]. */
    private fun awaitState(state: State): UserActivityKore.ViewData {
        val end = System.currentTimeMillis() + 5000
        // On timeout it returns whatever came last, so the caller's assertion fails against that.
        // states.last() throws if nothing was emitted.
        while (states.lastOrNull()?.state != state && System.currentTimeMillis() < end) Thread.sleep(10)
        return states.last()
    }

    @Test
    fun myStylesPageToTheEndAndMyCollectionsShow() {
        kore.dispatch(Action.LoadUploadStyles)
        // The first page holds s1 and s2 even though total is 3, which leaves a next page for the
        // load-more.
        assertEquals(listOf("s1", "s2"), awaitState(State.INITIALIZE_UPLOAD_STYLES_COMPLETE).uploadStyles?.map { it.id })

        kore.dispatch(Action.LoadMoreUploadStyles)
        assertEquals(listOf("s1", "s2", "s3"), awaitState(State.LOAD_MORE_UPLOAD_STYLES_COMPLETE).uploadStyles?.map { it.id })
        // The second page had no next link, so this load-more should report END_OF_LIST. The check
        // of sent below shows it sends no fourth request.
        kore.dispatch(Action.LoadMoreUploadStyles)
        awaitState(State.END_OF_LIST)

        kore.dispatch(Action.LoadUploadCollections)
        assertEquals(1 to listOf("Summer"), awaitState(State.INITIALIZE_UPLOAD_COLLECTIONS_COMPLETE).let { it.collectionsTotal to it.collections?.map { c -> c.title } })
        assertEquals(listOf("/5/styles", "/5/styles/2", "/5/collections"), sent.toList())
    }

    @Test
    fun stylesThatFailToLoadShowAsAnEmptyList() {
        // With the route gone the interceptor answers 404, yet the store still reaches
        // INITIALIZE_UPLOAD_STYLES_COMPLETE, with an empty list.
        answers.remove("/5/styles")

        kore.dispatch(Action.LoadUploadStyles)

        assertEquals(emptyList<String>(), awaitState(State.INITIALIZE_UPLOAD_STYLES_COMPLETE).uploadStyles?.map { it.id })
    }
}
