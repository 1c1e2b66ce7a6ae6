/*
 * Creates the reactions view model through ShopViewModelCreator, with use cases over real
 * repositories on a Retrofit client. Its interceptor records requests, holds /goods/counts until
 * countsAnswered opens or 5 s pass and then answers it with g1's counts, and answers every other
 * request 200 with "{}". The latch lets a test like a goods while the grid's count request is
 * still held, then release it and check how the two results merge. Mavericks runs on Unconfined
 * dispatchers, and waits poll for up to 5 s.
 */
package com.tortefen.android.feature.shop.shared.reactions

import android.app.Application
import app.api.ApiService
import app.api.GoodsService
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase
import com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase
import com.tortefen.android.repository.GoodsRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The hearts and counts of the goods bundle grid, wired as the DI root wires them; the servers are answered by an
 * interceptor, which holds the goods counts until [countsAnswered] opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsReactionsViewModelTest {

    /**
     * Requests are added from OkHttp's thread while the test reads them, so the list is
     * synchronized.
     */
    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * A single countDown releases every counts request held now or later.
     */
    private val countsAnswered = CountDownLatch(1)

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += request
            val body = if (request.url.encodedPath == "/goods/counts") {
                // The wait gives up after 5 s and the counts answer is sent either way.
                countsAnswered.await(5, TimeUnit.SECONDS)
                """{"g1":{"isLikedGoods":false,"likeCount":5,"reviewsCount":2}}"""
            } else "{}"
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * The view model is lazy, so it is built on first use, after immediateState has set the
     * Mavericks config.
     */
    private val viewModel by lazy {
        // shop is a lambda, so the like and clear-like use cases each get their own
        // ShopRepository.
        val shop = { ShopRepository(retrofit.create(GoodsService::class.java)) }
        ShopViewModelCreator.create(
            { GetGoodsReactionsUseCase(GoodsRepository(retrofit.create(ApiService::class.java))) },
            { LikeGoodsUseCase(shop()) },
            { ClearLikeGoodsUseCase(shop()) }
        ).createViewModel(GoodsReactionsState())
    }

    /**
     * Returns silently on timeout, and the assertions that follow catch the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun goodsLikedWhileTheGridsCountsLoadStayLikedAndTakeTheirReviewCount() {
        // The Job is kept so the test can join it after the counts are released.
        val adding = viewModel.addGoodsList(listOf(GoodsOverviewContent(id = "g1")), isPlaceholder = true)
        // Waits until the counts request is in flight and held at the latch.
        awaitUntil { sent.any { it.url.encodedPath == "/goods/counts" } }

        viewModel.likeGoods("g1")
        awaitUntil { withState(viewModel) { it.likeRequest is Success } }
        // The like has succeeded before the counts answer is let through.
        countsAnswered.countDown()
        runBlocking { adding.join() }

        val reactions = withState(viewModel) { it.reactions.getValue("g1") }
        // The counts answer says isLikedGoods false, yet the goods stays liked, and it takes
        // reviewsCount 2 from that answer.
        assertEquals(true to 2, reactions.isLiked to reactions.reviewsCount)
        // Exactly one POST was sent, and it was the like.
        assertEquals(listOf("POST /user/api/members/goods/g1/likes"), sent.filter { it.method == "POST" }.map { "${it.method} ${it.url.encodedPath}" })
    }

    @Test
    fun aLikeWhileTheGridObservesGoodsEventsRaisesTheCountByOne() {
        // Opening the latch first lets any counts request answer at once.
        countsAnswered.countDown()
        // Events are observed before the like, so the like's event reaches this grid.
        viewModel.observeEvents()
        runBlocking { viewModel.addGoodsList(listOf(GoodsOverviewContent(id = "g2", likeCount = 3, isLiked = false))).join() }

        viewModel.likeGoods("g2")
        awaitUntil { withState(viewModel) { it.likeRequest is Success } }
        // Clearing the disposables ends the event subscription before the assertion.
        viewModel.clearDisposables()

        // The count starts from likeCount 3 in the content, since the counts answer names only g1,
        // and the like raises it to 4.
        assertEquals(4, withState(viewModel) { it.reactions.getValue("g2").likeCount })
    }
}
