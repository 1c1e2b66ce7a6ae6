/*
 * Exercises WishListKore on a ShopRepository whose Retrofit client records each Request in sent.
 * Its interceptor answers from routes, keyed by method and path. The store is lazy, and on first
 * use it subscribes states to its view data. That happens after runStreamsInPlace has replaced the
 * Rx schedulers with trampoline. The tests dispatch Refresh, LoadMore and DeleteItem in order and
 * use awaitState to wait for each named state.
 */
package com.tortefen.android.feature.profile.wishlist

import android.app.Application
import app.api.GoodsService
import com.tortefen.android.feature.profile.wishlist.WishListKore.Action
import com.tortefen.android.feature.profile.wishlist.WishListKore.State
import com.tortefen.android.repository.ShopRepository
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

/**
 * The wish list's store wired as its factory wires it; the store server is answered by an interceptor (a
 * route not listed answers 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishListKoreTest {

    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * The first page's paging.next is the relative likes-2, which the test expects to be requested
     * as /likes-2. That page has no next link, so a further LoadMore should end the list.
     */
    private val routes = mutableMapOf(
        "GET /display/api/v2/likes/goods-overview-list" to """{"data":[{"id":"g1"},{"id":"g2"}],"paging":{"next":"likes-2"},"total":3}""",
        "GET /likes-2" to """{"data":[{"id":"g3"}],"total":3}"""
    )

    private val states: MutableList<WishListKore.ViewData> = Collections.synchronizedList(mutableListOf())

    /**
     * Lazy, so both creation and subscription happen after the scheduler swap in
     * runStreamsInPlace.
     */
    private val kore by lazy { WishListKore(Dispatchers.Unconfined, ShopRepository(Retrofit.Builder()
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
        .create(GoodsService::class.java))).apply { subscribeViewData { states += it } } }

    private fun awaitState(state: State): WishListKore.ViewData {
        val deadline = System.currentTimeMillis() + 5_000
        // Polls the shared states list. On timeout it returns the last emission, and last() throws
        // if nothing came.
        while (states.lastOrNull()?.state != state && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return states.last()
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
    fun theLikedGoodsLoadAndPageOnUntilTheLastPage() {
        kore.dispatch(Action.Refresh())
        // total is the server's 3, although only g1 and g2 have loaded.
        assertEquals(3, awaitState(State.GOODS_LIST_LOAD_COMPLETE).total)

        kore.dispatch(Action.LoadMore())
        assertEquals(listOf("g1", "g2", "g3"), awaitState(State.GOODS_LIST_LOAD_MORE_COMPLETE).data?.map { it.id })
        // The second page had no next link. This LoadMore should end the list, and the path check
        // below shows it sends no request.
        kore.dispatch(Action.LoadMore())

        assertEquals(State.END_OF_GOODS_LIST, awaitState(State.END_OF_GOODS_LIST).state)
        assertEquals(listOf("/display/api/v2/likes/goods-overview-list", "/likes-2"), sent.map { it.url.encodedPath })
    }

    @Test
    fun aDeletedItemLeavesAtOnceAndAFailedLoadShowsAnEmptyList() {
        kore.dispatch(Action.Refresh())
        awaitState(State.GOODS_LIST_LOAD_COMPLETE)

        kore.dispatch(Action.DeleteItem("g1"))
        // Expects g1 to be gone from the emitted data, with only g2 left.
        assertEquals(listOf("g2"), awaitState(State.IMMEDIATELY_DELETE_ITEM_COMPLETE).data?.map { it.id })

        // With routes cleared every call answers 500. The refresh still reports
        // GOODS_LIST_LOAD_COMPLETE, with an empty list and total 0.
        routes.clear()
        kore.dispatch(Action.Refresh())
        val failed = awaitState(State.GOODS_LIST_LOAD_COMPLETE)
        assertEquals(emptyList<Any>() to 0, failed.data to failed.total)
    }
}
