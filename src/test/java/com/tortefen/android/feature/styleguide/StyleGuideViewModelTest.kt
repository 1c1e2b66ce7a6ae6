/*
 * Drives StyleGuideViewModel over a Retrofit client whose interceptor records each request as
 * "METHOD path?query" and answers by route. The content response echoes the keywordIds parameter
 * as its contentId, so each state shows which filter the last request carried. The view model is
 * created lazily, after @Before has set the Mavericks config. State changes arrive asynchronously,
 * so each assertion waits through until, which idles the main looper until the state matches.
 */
package com.tortefen.android.feature.styleguide

import android.app.Application
import android.os.Looper
import app.api.HomeContentApi
import app.api.PushConfigApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.repository.CommunityRepository
import com.tortefen.android.repository.NotificationRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The style guide: topics and professional contents load together, a keyword filters the contents
 * and picking it again clears it, and subscribing goes back when the server refuses. The server is
 * answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleGuideViewModelTest {

    /**
     * Requests may be recorded on threads other than the test thread while the test reads the
     * list, so a copy-on-write list is used.
     */
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * Code returned only for PUT, the subscription request; every other route answers 200.
     */
    private var subscribeStatus = 200

    private val viewModel by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // The trailing "?" is removed when there is no query, so an unfiltered content
                // request is recorded as just "GET .../professional".
                sent += "${request.method} ${request.url.encodedPath}?${request.url.encodedQuery.orEmpty()}".removeSuffix("?")
                // PUT is checked first, so its status applies whatever the path. Any GET that
                // matches neither route gets a subscription state of false.
                val (code, body) = when {
                    request.method == "PUT" -> subscribeStatus to "{}"
                    request.url.encodedPath.endsWith("/menu") -> 200 to """{"topics":[{"id":1,"name":"fit"}]}"""
                    // For example, keywordIds=3 yields contentId "3"; with no keyword the
                    // contentId is "all".
                    request.url.encodedPath.endsWith("/professional") -> 200 to
                        """{"data":[{"contentType":"article","contentId":"${request.url.queryParameter("keywordIds") ?: "all"}","contentCreatedAt":{},"title":"t"}]}"""
                    else -> 200 to """{"subscribingState":false}"""
                }
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Both repositories share the one intercepted Retrofit, so every request lands in sent.
        StyleGuideViewModel(
            StyleGuideState(),
            CommunityRepository(retrofit.create(HomeContentApi::class.java)),
            NotificationRepository(retrofit.create(PushConfigApi::class.java))
        )
    }

    @Before
    fun immediateState() {
        // Dispatchers.Unconfined for each coroutine context makes state work start on the thread
        // that triggers it, not on a background pool.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    /**
     * Polls for up to five seconds. On timeout it returns the latest state anyway, so the caller's
     * assertion reports the mismatch instead of hanging.
     */
    private fun until(done: (StyleGuideState) -> Boolean): StyleGuideState {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // let is inline, so this return exits until itself with the first matching state.
            withState(viewModel) { it }.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        return withState(viewModel) { it }
    }

    @Test
    fun topicsAndContentsLoadAndAKeywordFiltersUntilPickedAgain() {
        // The initial fetch loads topics and unfiltered contents together; Success marks both as
        // done.
        viewModel.initialFetch()
        val loaded = until { it.initialRequest is Success }
        assertEquals(listOf("fit"), loaded.topics.map { it.name })
        assertEquals(listOf("all"), loaded.pgcList.map { it.contentId })

        // Keyword 3 filters the contents: the echoed contentId becomes "3".
        viewModel.changeKeyword(3)
        assertEquals(listOf("3"), until { it.pgcListRequest is Success }.pgcList.map { it.contentId })

        // Picking the same keyword again clears the filter. The wait also checks for contentId
        // "all", because pgcListRequest may still be Success from the filtered load.
        viewModel.changeKeyword(3)
        val cleared = until { it.keywordId == null && it.pgcListRequest is Success && it.pgcList.first().contentId == "all" }
        assertEquals(listOf("all"), cleared.pgcList.map { it.contentId })
        // The last request carried no keywordIds, so it asked for all contents.
        assertEquals("GET /api/view/style-guide/v1/professional", sent.last())
    }

    @Test
    fun aRefusedSubscriptionGoesBack() {
        // The server refuses the subscription with 500.
        subscribeStatus = 500
        viewModel.subscribeStyleGuide()
        // isSubscribing may already be false before anything is sent, so the wait also requires a
        // recorded request.
        until { sent.isNotEmpty() && !it.isSubscribing }

        // single() shows that only the PUT was sent, with no other request.
        assertEquals("PUT /me/notification/push-configuration/style_guide_new_contents", sent.single())
        assertEquals(false, withState(viewModel) { it.isSubscribing })
    }
}
