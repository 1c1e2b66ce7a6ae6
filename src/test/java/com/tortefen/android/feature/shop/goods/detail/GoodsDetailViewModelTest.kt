/*
 * Drives GoodsDetailViewModel through its real use cases and repositories, which all share one
 * Retrofit. That Retrofit's OkHttp interceptor records each request in sent and answers it from
 * routes. Each test lists the routes it wants answered, builds the view model with viewModel(),
 * starts an action, then polls the Mavericks state with awaitState until the awaited requests
 * settle. It then checks both the state and the recorded requests. setUp runs Mavericks on
 * Dispatchers.Unconfined and Rx io work on the trampoline scheduler, and tearDown resets Rx.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.app.Application
import app.api.ApiService
import app.api.GoodsService
import app.config.FeatureChecker
import app.config.FeatureRepository
import app.config.SharedPrefFeatureDataSource
import app.review.api.ReviewApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.shop.goods.detail.optionselector.SubOption
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsDetailVideosUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsOrderUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaByUrlUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsRelatedContentsUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.RecommendedGoodsUseCase
import com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase
import com.tortefen.android.repository.GoodsRepository
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase
import com.tortefen.android.usecase.restock.RequestRestockNotificationUseCase
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.common.preference.RecentlyViewedGoodsRepository
import com.tortefen.android.repository.remote.DownloadCouponUseCase
import com.google.gson.GsonBuilder
import com.tortefen.network.gson.RuntimeTypeAdapterFactory
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.GoodsRelatedContent
import com.tortefen.network.model.shop.coupon.Coupon
import com.tortefen.network.model.shop.GoodsOrderReq
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shop.cart.CartItem
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * The goods detail screen's view model wired as its factory wires it, with every server answered by
 * an interceptor: a route not listed answers 500.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsDetailViewModelTest {

    /**
     * Every request the interceptor sees, in arrival order; the list is synchronized because the
     * interceptor appends to it while the test thread polls and reads it.
     */
    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * Maps "METHOD /encoded/path" to the JSON body to answer; tests fill it before starting the
     * call it serves, and JUnit builds a fresh instance for each test, so routes never carry over.
     */
    private val routes = mutableMapOf<String, String>()

    /**
     * Nothing is dialed at localhost: the interceptor builds every response itself without calling
     * chain.proceed.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Recorded before answering, so calls that get a 500 are counted too.
            sent += request
            // The key leaves out the query, so GET
            // /user/api/goods/restock-notifications?goods_id=7 still matches "GET
            // /user/api/goods/restock-notifications".
            val body = routes["${request.method} ${request.url.encodedPath}"]
            // An unlisted route gets a 500 with "{}"; a route listed with "" gets a 200 with an
            // empty body, which tests use where success alone matters.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        // Related contents come typed by "__type__", read as the program's AppModule registers them.
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(
            GoodsRelatedContent::class.java, "__type__", hashMapOf(
                GoodsRelatedContent.ContentType.Styles.value to GoodsRelatedContent.Styles::class.java,
                GoodsRelatedContent.ContentType.Catalogs.value to GoodsRelatedContent.Catalogs::class.java,
                GoodsRelatedContent.ContentType.Recommended.value to GoodsRelatedContent.Recommended::class.java
            )
        )).create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * The same instance is handed to the view model, so tests can read back which goods it
     * recorded as recently viewed.
     */
    private val recentlyViewed = RecentlyViewedGoodsRepository(PreferenceStore.create(RuntimeEnvironment.getApplication(), "goods-detail-test"))

    /**
     * Builds the view model through GoodsDetailViewModelFactory.newInstance, with every use case
     * over repositories on the shared retrofit, so each section's call goes through routes; the
     * default goodsId "7" matches the route paths.
     */
    private fun viewModel(state: GoodsDetailState = GoodsDetailState(goodsId = "7")): GoodsDetailViewModel {
        val shop = ShopRepository(retrofit.create(GoodsService::class.java))
        val api = retrofit.create(ApiService::class.java)
        val goods = GoodsRepository(api)
        return GoodsDetailViewModelFactory.newInstance(
            state, GoodsUseCase(shop), GetRestockNotificationsUseCase(shop),
            ReviewRepository(retrofit.create(ReviewApi::class.java), api), GoodsRelatedContentsUseCase(goods),
            RecommendedGoodsUseCase(goods), LikeGoodsUseCase(shop), ClearLikeGoodsUseCase(shop), GoodsQnaUseCase(shop),
            GoodsQnaByUrlUseCase(shop), GoodsCartUseCase(goods), GoodsOrderUseCase(shop), GoodsDetailVideosUseCase(shop),
            RequestRestockNotificationUseCase(shop), ApiServiceManager(Dispatchers.Unconfined, api), recentlyViewed,
            RemoteConfigManager(), FeatureChecker(FeatureRepository(SharedPrefFeatureDataSource(RuntimeEnvironment.getApplication())))
        )
    }

    /**
     * Polls every 10 ms for up to 5 s until done holds, then returns the current state either way,
     * so a timeout shows up as the next assertion failing on the real values.
     */
    private fun GoodsDetailViewModel.awaitState(done: (GoodsDetailState) -> Boolean): GoodsDetailState {
        val deadline = System.currentTimeMillis() + 5_000
        while (!withState(this, done) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return withState(this) { it }
    }

    /**
     * Same "METHOD /path" shape as the routes keys, e.g. "PUT /me/cart".
     */
    private fun Request.text() = "$method ${url.encodedPath}"

    /**
     * Copies the request body into an okio Buffer and reads it as UTF-8; it throws on a request
     * without a body, such as a GET.
     */
    private fun Request.bodyText() = Buffer().also { body!!.writeTo(it) }.readUtf8()

    @Before
    fun setUp() {
        // Unconfined contexts start the view model's coroutines and state updates on the calling
        // thread instead of a background dispatcher, so state settles sooner for awaitState.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // Rx work subscribed on Schedulers.io() runs at once on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Restores the default Rx schedulers so the trampoline handler does not leak into other test
     * classes.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun openingTheGoodsShowsItsFirstOptionAndRestockStateAndRemembersItAsRecentlyViewed() {
        routes["GET /display/api/v1/goods/7"] =
            """{"id":"7","name":"Coat","pictures":[{"id":"p1"}],"optionInfo":{"options":[{"id":"o1","names":["S"]},{"id":"o2"}]}}"""
        routes["GET /user/api/goods/restock-notifications"] = """[{"optionId":"o2","isRequestedNoti":true}]"""

        // Sections load independently, so the wait names each result read below; waiting on
        // initialFetchRequest alone could read the state before the restock answer lands.
        val state = viewModel().apply { fetch() }.awaitState { it.initialFetchRequest is Success && it.restockRequests.isNotEmpty() && it.reviewRequest is Success }

        assertEquals("Coat", state.goods?.name)
        assertEquals("o1", state.primaryOptionName?.id)
        // The restock lookup sends the goods id as the goods_id query parameter; single also
        // checks the call was made exactly once.
        assertEquals("7", sent.single { it.url.encodedPath.endsWith("restock-notifications") }.url.queryParameter("goods_id"))
        // o2 is flagged isRequestedNoti in the answer and comes back as the single restock entry,
        // marked as already requested.
        assertTrue(state.restockRequests.single().isAlreadyRequested)
        // A successful fetch records goods 7 once; the failed-fetch test below checks that history
        // stays empty.
        assertEquals(listOf("7"), recentlyViewed.getHistory().map { it.id })
        // The other sections failed here: each is left empty, and none of them fails the screen.
        assertNull(state.reviews)
        assertNull(state.recommendedGoods)
    }

    @Test
    fun goodsWithoutPicturesOpensInsteadOfFailingTheScreen() {
        // An empty pictures list is the case under test; no other route is listed, so every other
        // section gets a 500.
        routes["GET /display/api/v1/goods/7"] = """{"id":"7","name":"Coat","pictures":[]}"""
        val vm = viewModel()

        // fetch returns a Job; joining it waits for the fetch coroutine itself before the state is
        // polled.
        runBlocking { vm.fetch().join() }
        // Fail ends the wait too, so a failure reaches the assertion below at once instead of
        // after the 5 s timeout.
        val state = vm.awaitState { it.initialFetchRequest is Success || it.initialFetchRequest is Fail }

        // The message prints the Async value, so a Fail shows its error.
        assertTrue("${state.initialFetchRequest}", state.initialFetchRequest is Success)
        assertEquals("Coat", state.goods?.name)
    }

    @Test
    fun aFailedGoodsCallFailsTheScreenButTheOtherSectionsStillLoad() {
        // Only the videos route is answered; the goods call gets a 500.
        routes["GET /user/api/goods/7/videos"] = """{"videoInfoList":[]}"""
        // Waiting on goodsDetailVideos as well makes sure the videos result has arrived before the
        // checks.
        val state = viewModel().apply { fetch() }.awaitState { it.initialFetchRequest is Fail && it.goodsDetailVideos != null }

        assertTrue(state.initialFetchRequest is Fail)
        assertNull(state.goods)
        assertNull(state.primaryOptionName)
        // The videos section loads as an empty list even though the goods call failed.
        assertEquals(emptyList<Any>(), state.goodsDetailVideos)
        assertEquals(emptyList<Any>(), recentlyViewed.getHistory())
    }

    @Test
    fun aLikeShowsAtOnceAndIsTakenBackWhenTheServerRefusesIt() {
        // The state starts with the goods loaded (2 likes, not liked), so like and clearLike work
        // without a fetch.
        val vm = viewModel(GoodsDetailState(goodsId = "7", goods = Goods(id = "7", likeCount = 2, isLiked = false)))

        // No like route yet, so this POST gets a 500.
        vm.like()
        var state = vm.awaitState { it.likeRequest is Fail }
        // After the refusal the goods are back to not liked with 2 likes.
        assertEquals(false to 2, state.goods?.isLiked to state.goods?.likeCount)

        routes["POST /user/api/members/goods/7/likes"] = ""
        // Now the POST is answered: 2 likes become 3 and isLiked turns true.
        vm.like()
        state = vm.awaitState { it.likeRequest is Success }
        assertEquals(true to 3, state.goods?.isLiked to state.goods?.likeCount)

        routes["DELETE /user/api/members/goods/7/likes"] = ""
        vm.clearLike()
        // likeRequest is still Success from the previous like, so the wait also needs isLiked
        // false and a third request; otherwise it could return before the DELETE finishes.
        state = vm.awaitState { it.likeRequest is Success && it.goods?.isLiked == false && sent.size == 3 }
        assertEquals(2, state.goods?.likeCount)
        // The refused POST, the accepted POST, then the DELETE.
        assertEquals(listOf("POST", "POST", "DELETE"), sent.map { it.method })
    }

    @Test
    fun cartOrderAndGiftEachSendTheSelectionAndReportOnTheirOwnRequest() {
        routes["PUT /me/cart"] = ""
        routes["POST /user/api/orders"] = ""
        val vm = viewModel()

        // With no items neither call sends anything, as the check right after shows.
        vm.addCart(Cart(emptyList()))
        vm.orderGoods(emptyList())
        assertEquals(emptyList<Request>(), sent)

        // One item, goods 7 with option values [S] and quantity 2, is sent inside a data wrapper,
        // as checked below.
        vm.addCart(Cart(listOf(CartItem("7", listOf("S"), 2))))
        val order = listOf(GoodsOrderReq("7", listOf(GoodsOrderReq.Option(listOf("S"), 1))))
        vm.orderGoods(order)
        val state = vm.awaitState { it.addCartRequest is Success && it.orderGoodsRequest is Success }
        // orderGoods reports only through orderGoodsRequest and leaves giftGoodsRequest untouched.
        assertTrue(state.giftGoodsRequest !is Success)

        // orderGoodsByRequests posts to the same orders route but reports through
        // giftGoodsRequest.
        vm.orderGoodsByRequests(order)
        assertTrue(vm.awaitState { it.giftGoodsRequest is Success }.giftGoodsRequest is Success)

        assertEquals(listOf("PUT /me/cart", "POST /user/api/orders", "POST /user/api/orders"), sent.map { it.text() })
        assertEquals("""{"data":[{"goodsId":"7","values":["S"],"quantity":2}]}""", sent[0].bodyText())
        // The order list goes out as a bare JSON array, without the data wrapper the cart uses.
        assertEquals("""[{"goodsId":"7","options":[{"values":["S"],"quantity":1}]}]""", sent[1].bodyText())
    }

    @Test
    fun questionsPageByTheServersNextLinkUntilThereIsNone() {
        // The next link is an absolute URL on localhost, so the second page also passes through
        // the interceptor and matches by its path.
        routes["GET /user/api/goods/7/qna"] = """{"data":[{"id":"q1"}],"paging":{"next":"http://localhost/qna-page-2"}}"""
        routes["GET /qna-page-2"] = """{"data":[{"id":"q2"}],"paging":{"next":null}}"""
        val vm = viewModel()

        // No page has been fetched, so there is no next link and nothing is sent.
        vm.loadNextQnaPage()
        assertEquals(emptyList<Request>(), sent)

        vm.fetchQnaPage()
        vm.awaitState { it.qna != null }
        vm.loadNextQnaPage()
        // qna now holds the second page, whose first entry is q2.
        val state = vm.awaitState { it.qna?.data?.firstOrNull()?.id == "q2" }
        // The second page's next is null, so this call sends nothing; the check below finds only
        // two requests.
        vm.loadNextQnaPage()

        assertEquals(listOf("/user/api/goods/7/qna", "/qna-page-2"), sent.map { it.url.encodedPath })
        // The first page asks for offset 0 and limit 10; later pages use the server's link as
        // given.
        assertEquals("0" to "10", sent[0].url.queryParameter("offset") to sent[0].url.queryParameter("limit"))
        assertTrue(state.qnaRequest is Success)
    }

    @Test
    fun aRestockRequestMarksOnlyItsOptionAndAFailureKeepsTheSelection() {
        val options = Goods.OptionInfo(options = listOf(Goods.Option(id = "o1"), Goods.Option(id = "o2")))
        val vm = viewModel(GoodsDetailState(goodsId = "7", goods = Goods(id = "7", optionInfo = options)))
        // A sub-option is selected first so the test can see whether a request clears it.
        vm.setSelectedSubOptions(listOf(SubOption.Normal("s1", 0)))

        // No restock route yet, so the POST gets a 500.
        vm.requestRestockNotification("o2", listOf("s1"))
        var state = vm.awaitState { it.restockNotificationRequest is Fail }
        // After the failure the selection is kept and no option is flagged.
        assertEquals(1, state.selectedSubOptions.size)
        assertEquals(listOf(false, false), state.goods?.optionInfo?.options?.map { it.isRestockNotificationRequest })

        routes["POST /user/api/goods/7/restock-notification"] = ""
        vm.requestRestockNotification("o2", listOf("s1"))
        state = vm.awaitState { it.restockNotificationRequest is Success }
        // Only o2, the option named in the request, is flagged.
        assertEquals(listOf(false, true), state.goods?.optionInfo?.options?.map { it.isRestockNotificationRequest })
        // A successful request clears the selected sub-options.
        assertEquals(emptyList<Any>(), state.selectedSubOptions)
        // The body uses snake_case keys: option_id and option_names.
        assertEquals("""{"option_id":"o2","option_names":["s1"]}""", sent.last().bodyText())
    }

    @Test
    fun aCouponDownloadedFromItsBoxTurnsUsableOnTheGoodsPage() {
        routes["POST /user/api/coupon-boxes/c2/issue"] = """{"coupon":{"id":"c2","status":"usable"}}"""
        val coupons = listOf(Coupon(id = "c1", status = "receivable"), Coupon(id = "c2", status = "receivable"))
        val vm = viewModel(GoodsDetailState(goodsId = "7", goods = Goods(id = "7", coupons = coupons)))

        // The download runs through its own use case and ShopRepository, never through the view
        // model.
        val received = runBlocking { DownloadCouponUseCase(ShopRepository(retrofit.create(GoodsService::class.java)))("c2") }

        assertEquals("usable", received.coupon.status)
        // The wait passes only once that download reaches the view model's goods and turns its
        // last coupon, c2, usable.
        val state = vm.awaitState { it.goods?.coupons?.last()?.status == "usable" }
        // Only c2 changes; c1 stays receivable.
        assertEquals(listOf("receivable", "usable"), state.goods?.coupons?.map { it.status })
    }

    @Test
    fun relatedStylesTakeTheFixedTitleAndOtherRelatedContentsKeepTheirs() {
        routes["GET /display/api/v1/goods/7"] = """{"id":"7","pictures":[{"id":"p1"}]}"""
        // Each entry's __type__ is mapped to the Styles or Catalogs subtype by the
        // RuntimeTypeAdapterFactory registered on the retrofit.
        routes["GET /goods/7/recommended-contents"] =
            """{"data":[{"__type__":"GoodsRelatedStyles","title":"Styles"},{"__type__":"RelatedCatalogs","title":"Catalogs"}]}"""
        // The styles answer supplies the total of 4 checked below.
        routes["GET /goods/7/styles"] = """{"data":[],"total":4}"""

        val state = viewModel().apply { fetch() }.awaitState { it.goodsRelatedContents != null }

        // The styles entry's title is replaced by a fixed one, while the catalogs entry keeps the
        // server's title.
        assertEquals(listOf("코디러의 스타일링", "Catalogs"), state.goodsRelatedContents?.data?.map { it.title })
        assertEquals(4, state.styling?.total)
        // The styles call asks for sort=video and withoutReview=true.
        assertEquals("sort=video&withoutReview=true", sent.single { it.url.encodedPath == "/goods/7/styles" }.url.query)
    }
}
