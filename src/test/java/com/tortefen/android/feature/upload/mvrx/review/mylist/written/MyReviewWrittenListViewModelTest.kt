/*
 * Builds the written-review list view model lazily through its factory, over a ReviewRepository
 * whose two services share one OkHttp client. The interceptor records method and path and answers
 * DELETE with deleteStatus and an empty body. Every other call gets a page holding reviews 1 and 2
 * with a total of 2. Rx io runs on trampoline and Mavericks on Unconfined, and the tests assert
 * right after each call. ReviewEvent.subject is observed from construction to check what deletes
 * publish; it is also fed a Create to trigger a reload.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import android.app.Application
import app.api.ApiService
import app.review.api.ReviewApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.repository.ReviewRepository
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.infrastructure.ApiClient
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * My written reviews, with the view model wired as the DI map wires it: the list from the review
 * API, and deleting one of them. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyReviewWrittenListViewModelTest {

    /**
     * Method and path only, in call order.
     */
    private val sent = mutableListOf<String>()
    /**
     * Only DELETE reads this. 204 lets a delete succeed; 500 refuses it.
     */
    private var deleteStatus = 204

    /**
     * Every review has the same goods, option and rating 4; only the id changes.
     */
    private fun review(id: Int) = """{"id":$id,"goods":{"id":9,"name":"Wool knit","picture":{"id":"g9"},"orderItemOption":{"id":3,"choices":[]}},
        "isLiked":false,"likeCount":0,"createdAt":"2026-12-01T10:00:00+09:00","answers":[],"rating":4}"""

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        sent += "${request.method} ${request.url.encodedPath}"
        // Any call other than DELETE gets the two-review page, including the reload that a new
        // review triggers.
        val (code, body) = if (request.method == "DELETE") deleteStatus to ""
        else 200 to """{"goodsReviews":[${review(1)},${review(2)}],"paging":{},"total":{"count":2}}"""
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    /**
     * Lazy, so it is built on first use inside a test, after runInPlace has installed the
     * Mavericks config.
     */
    private val viewModel by lazy {
        WrittenReviewViewModelFactory.newInstance(
            MyReviewWrittenListState(),
            ReviewRepository(
                ApiClient("http://localhost/", client).createService(ReviewApi::class.java),
                Retrofit.Builder().baseUrl("http://localhost/").client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
            )
        )
    }
    private val events = ReviewEvent.subject.test()

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() {
        events.dispose()
        RxJavaPlugins.reset()
    }

    @Test
    fun myReviewsLoadAndADeletedOneLeavesTheListAndTheCount() {
        viewModel.initialize()
        // Checked as one pair: ids [1, 2] and total 2.
        withState(viewModel) { assertEquals(listOf(1, 2) to 2, it.reviewList?.map { r -> r.id } to it.total) }

        // isReviewPage false is echoed back in the Delete event.
        viewModel.deleteReview(1, isReviewPage = false)

        // The deleted review leaves the list, and the total drops from 2 to 1.
        withState(viewModel) { assertEquals(listOf(2) to 1, it.reviewList?.map { r -> r.id } to it.total) }
        assertEquals(listOf("GET /api/view/review/v1/my-reviews", "DELETE /api/review/1/v1"), sent)
        events.assertValue(ReviewEvent.Delete(1, false))
    }

    @Test
    fun aRefusedDeleteKeepsTheReviewAndANewReviewReloadsTheList() {
        viewModel.initialize()
        // Set after initialize, though the list load would be unaffected either way since only
        // DELETE reads it.
        deleteStatus = 500

        viewModel.deleteReview(1, isReviewPage = false)
        withState(viewModel) {
            assertTrue(it.deleteAsync is Fail)
            // A refused delete keeps both reviews in place.
            assertEquals(listOf(1, 2), it.reviewList?.map { r -> r.id })
        }
        events.assertNoValues()

        // Cleared so the next assertion sees only the reload.
        sent.clear()
        // A Create published on the shared subject makes the view model fetch its list again,
        // exactly once.
        ReviewEvent.subject.onNext(ReviewEvent.Create(3, "review", null))
        assertEquals(listOf("GET /api/view/review/v1/my-reviews"), sent)
    }
}
