/*
 * Runs ReviewListViewModel for goods 7 against an interceptor that serves three reviews in two
 * pages. It checks that paging follows the server's next link and that choosing another review
 * type reloads from the first page. Every request is kept in sent, so the test can compare their
 * query parameters.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import android.app.Application
import app.api.ApiService
import app.review.api.ReviewApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.upload.mvrx.shared.ReviewType
import com.tortefen.android.repository.ReviewRepository
import kotlinx.coroutines.Dispatchers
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

/**
 * The goods' review list wired as the DI root wires it; the review server is answered by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewListViewModelTest {

    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())

    /**
     * Lazy, so the view model is made inside the test, after immediateState has set the Mavericks
     * config.
     */
    private val viewModel by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                sent += request
                // A request with no page parameter gets page one, reviews 1 and 2, and a relative
                // link to page 2; any page parameter gets review 3 and no next link.
                val body = if (request.url.queryParameter("page") == null) {
                    """{"total":3,"paging":{"next":"api/view/review/v1/goods/7/latest?page=2"},"goodsReviews":[{"id":1},{"id":2}]}"""
                } else {
                    """{"total":3,"paging":{},"goodsReviews":[{"id":3}]}"""
                }
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        ReviewListViewModel(ReviewListState(goodsId = 7), ReviewRepository(retrofit.create(ReviewApi::class.java), retrofit.create(ApiService::class.java)))
    }

    private fun awaitState(done: (ReviewListState) -> Boolean): ReviewListState {
        val deadline = System.currentTimeMillis() + 5_000
        while (!withState(viewModel, done) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return withState(viewModel) { it }
    }

    /**
     * Lists reviewType, limit and page in that order, with "null" for each one absent, e.g. "null
     * 20 null".
     */
    private fun Request.query() = listOf("reviewType", "limit", "page").joinToString(" ") { url.queryParameter(it).toString() }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun reviewsLoadPageOnByTheServersLinkAndReloadForAnotherType() {
        viewModel.initialize()
        awaitState { it.initializeAsync is Success }
        viewModel.loadMore()
        var state = awaitState { it.loadMoreAsync is Success }
        // loadMore appends page two to page one.
        assertEquals(listOf(1, 2, 3), state.reviews?.map { it.id })
        // Page two has no next link, so this sends nothing; only three requests are recorded.
        viewModel.loadMore()

        viewModel.setSelectedReviewType(ReviewType.TEXT)
        state = awaitState { it.updateReviewsAsync is Success }

        // The type change reloads page one and replaces the list.
        assertEquals(listOf(1, 2), state.reviews?.map { it.id })
        // Page one asks for limit 20. The next-page request follows the link as given, with page 2
        // but no limit or type. The reload adds reviewType=text.
        assertEquals(listOf("null 20 null", "null null 2", "text 20 null"), sent.map { it.query() })
        assertEquals("/api/view/review/v1/goods/7/latest", sent.first().url.encodedPath)
    }
}
