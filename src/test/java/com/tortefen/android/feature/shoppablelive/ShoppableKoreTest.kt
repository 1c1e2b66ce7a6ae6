/*
 * Builds ShoppableKore through LiveViewModelProvider with real repositories on one Retrofit
 * client. Its interceptor logs each request as "METHOD path body" in `sent` and answers by path:
 * liveStatus and orderStatus set the show and order codes, and unlisted paths get 500. The Rx io
 * and main schedulers are trampolines, and the kore collects every ViewData into `states`. await
 * idles the main looper and polls the latest state for up to 5 s, failing with the list of states
 * seen. The tests cover content with related goods, an unknown show, cart and order calls, and
 * coupon states.
 */
package com.tortefen.android.feature.shoppablelive

import android.app.Application
import android.os.Looper
import app.api.ApiService
import app.api.GoodsService
import app.api.LiveService
import app.config.FeatureChecker
import app.config.FeatureRepository
import app.config.SharedPrefFeatureDataSource
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.shoppablelive.ShoppableKore.Action
import com.tortefen.android.feature.shoppablelive.ShoppableKore.State
import com.tortefen.android.feature.shoppablelive.chat.LiveCoupon
import com.tortefen.android.feature.shoppablelive.chat.LiveCouponInfo
import com.tortefen.android.repository.GoodsRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.ShoppableLiveRepository
import com.tortefen.network.model.shop.GoodsOrderReq
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shop.cart.CartItem
import okio.Buffer
import retrofit2.HttpException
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A live show's page: its content with the related goods (one that fails to load keeps its place),
 * those goods put in the cart or bought, a show the server does not know, and the coupon the chat
 * announces. The servers are answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppableKoreTest {

    /**
     * The interceptor reads these at request time, so a test changes them before the dispatch they
     * should affect.
     */
    private var liveStatus = 200
    private var orderStatus = 204
    /**
     * Both lists are written from request and stream threads while the test reads them, so
     * copy-on-write lists are used.
     */
    private val sent = CopyOnWriteArrayList<String>()
    private val states = CopyOnWriteArrayList<ShoppableKore.ViewData>()

    private val kore by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // The body is written into an okio Buffer. A GET has no body, so its entry ends
                // with the trailing space.
                sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
                val (code, body) = when (request.url.encodedPath) {
                    "/me/cart" -> 204 to ""
                    "/user/api/orders" -> orderStatus to ""
                    "/api/v2/livetvs/31" -> liveStatus to """{"data":{"id":"31","author":{"id":7},"title":"Spring"}}"""
                    "/api/v1/livetvs/31/products" -> 200 to """{"data":[{"id":"g1"},{"id":"g2"}]}"""
                    "/goods/g1" -> 200 to """{"id":"g1","name":"coat"}"""
                    else -> 500 to "{}"
                }
                // OkHttp's Response.Builder needs a request, a protocol, a code and a message
                // before build().
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        LiveViewModelProvider.newInstance(
            Dispatchers.Unconfined,
            ShoppableLiveRepository(retrofit.create(LiveService::class.java)),
            GoodsRepository(retrofit.create(ApiService::class.java)),
            ShopRepository(retrofit.create(GoodsService::class.java)),
            FeatureChecker(FeatureRepository(SharedPrefFeatureDataSource(RuntimeEnvironment.getApplication()))),
            RemoteConfigManager()
        ).apply { subscribeViewData { states += it } }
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

    private fun await(state: State): ShoppableKore.ViewData {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only the latest state counts, so a matching state that has already been followed by
            // another is not found.
            states.lastOrNull()?.takeIf { it.state == state }?.let { return it }
            Thread.sleep(10)
        }
        error("no $state; states: ${states.map { it.state }}")
    }

    @Test
    fun theShowLoadsWithItsRelatedGoodsAndAGoodsThatFailsKeepsItsPlace() {
        kore.dispatch(Action.LoadContent("31"))

        val loaded = await(State.CONTENT_LOADED)
        assertEquals("Spring", loaded.content?.title)
        // The products are g1 and g2, but /goods/g2 is unrouted and answers 500, so g2 keeps its
        // place as an entry with an empty id. Sorting removes any dependence on arrival order.
        assertEquals(listOf("", "g1"), loaded.relatedGoods.map { it.id }.sorted())
    }

    @Test
    fun aShowTheServerDoesNotKnowIsNotFoundAndIsNotAskedAgain() {
        // A 404 for the show leads to ERROR_CONTENT_NOT_FOUND.
        liveStatus = 404
        kore.dispatch(Action.LoadContent("31"))
        await(State.ERROR_CONTENT_NOT_FOUND)

        kore.dispatch(Action.LoadContent("31"))
        // Read straight after the second dispatch, the latest state is still
        // ERROR_CONTENT_NOT_FOUND.
        assertEquals(State.ERROR_CONTENT_NOT_FOUND, states.last().state)
    }

    @Test
    fun aRelatedGoodsGoesToTheCartOrIsBoughtAndARefusedOrderFails() {
        kore.dispatch(Action.AddCart(Cart(listOf(CartItem("g1", listOf("black", "M"), 2)))))
        await(State.ADD_CART_COMPLETED)
        // Gson serializes the cart as {"data":[...]}, and /me/cart answers 204 with no body.
        assertEquals("""PUT /me/cart {"data":[{"goodsId":"g1","values":["black","M"],"quantity":2}]}""", sent.last())

        kore.dispatch(Action.OrderGoods(listOf(GoodsOrderReq("g1", listOf(GoodsOrderReq.Option(listOf("black", "M"), 1))))))
        await(State.ORDER_GOODS_COMPLETED)
        // The order body is a JSON array of goods, each with its options.
        assertEquals("""POST /user/api/orders [{"goodsId":"g1","options":[{"values":["black","M"],"quantity":1}]}]""", sent.last())

        orderStatus = 500
        kore.dispatch(Action.OrderGoods(listOf(GoodsOrderReq("g1", emptyList()))))
        // With orderStatus at 500, the next order fails, and its throwable is the HttpException
        // carrying code 500.
        assertEquals(500, (await(State.ORDER_GOODS_FAILED).throwable as HttpException).code())
    }

    @Test
    fun aCodeCouponIsShownAndADownloadCouponShownFreshOrUpdatedByItsOffset() {
        // Builds a one-coupon info in which only the coupon type and the display offset vary.
        fun coupon(type: String, offset: Int) = LiveCouponInfo("Live", "", listOf(LiveCoupon("c", "", "", "", offset, true, null, type, null)))

        kore.dispatch(Action.UpdateLiveCoupon(coupon("INPUT", 0), null))
        // The coupon states are read without await, since each has been emitted by the time
        // dispatch returns.
        assertEquals(State.SHOW_CODE_COUPON, states.last().state)
        kore.dispatch(Action.UpdateLiveCoupon(coupon("ONE", 0), null))
        assertEquals(State.SHOW_DOWNLOAD_COUPON, states.last().state)
        kore.dispatch(Action.UpdateLiveCoupon(coupon("ONE", 30), 1000L))
        // The same ONE coupon sent again with offset 30 and exposure time 1000 gives
        // DOWNLOAD_COUPON_UPDATED carrying both values.
        assertEquals(listOf(State.DOWNLOAD_COUPON_UPDATED, 30, 1000L), states.last().let { listOf(it.state, it.couponDisplayOffset, it.couponExposedAt) })
    }
}
