/*
 * Builds the tag view model through StyleViewModelFactory over a real StyleRepository whose client
 * is answered by an interceptor. The interceptor logs each request path and returns the same small
 * style body for every call. Mavericks runs on Unconfined dispatchers. Each fetch is waited for
 * with untilLoaded before the next is made, so the log shows one request per style, in order.
 */
package com.tortefen.android.feature.style

import android.app.Application
import app.api.ApiService
import app.review.api.StyleApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.style.factory.StyleUseCase
import com.tortefen.android.repository.StyleRepository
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The tagged-items drawer's view model, which the style screens' drawers share in their activity: each style it
 * is asked for fetches that style's tags, one after the other. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemTagViewModelTest {

    /**
     * Holds encoded paths only, without the method.
     */
    private val sent = CopyOnWriteArrayList<String>()
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().url.encodedPath
            // Every request gets the same body, a style with id 1 and no brands, whichever id was
            // asked for.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":"1","brands":[]}""".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    private val viewModel by lazy {
        StyleViewModelFactory.newInstance(
            ItemTagState(), StyleUseCase(StyleRepository(retrofit.create(ApiService::class.java), retrofit.create(StyleApi::class.java)))
        )
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    private fun untilLoaded() {
        val end = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to 5 s until the request is complete (success or failure); a
        // timeout is not an error here, and the path assertion catches a missing request.
        while (withState(viewModel) { !it.styleRequest.complete } && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun eachStyleFetchesItsOwnTags() {
        viewModel.fetchItemTags("1")
        untilLoaded()
        viewModel.fetchItemTags("2")
        untilLoaded()

        // One request per style id, /anyone/<id>, in order; the second fetch is not skipped
        // because the first one already loaded.
        assertEquals(listOf("/anyone/1", "/anyone/2"), sent)
    }
}
