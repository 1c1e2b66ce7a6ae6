/*
 * Runs StylingListViewModel for goods 42 against an interceptor that answers every styles request
 * with a single styling. It checks how the similar-user flag shapes the query. Turning the flag on
 * adds the chosen body spec to the request, and turning it off asks again without it.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

import android.app.Application
import app.api.ApiService
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.user.BodySpec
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
 * The goods' stylings list wired as the DI root wires it; the server is answered by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StylingListViewModelTest {

    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())

    /**
     * Lazy, so the view model is built after immediateState has set the Mavericks config.
     */
    private val viewModel by lazy {
        val api = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                sent += chain.request()
                // Each answer's styling id counts the requests so far, so the third answer holds
                // s3; total is always 1.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"data":[{"id":"s${sent.size}"}],"total":1}""".toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
        StylingListViewModel(StylingListState(goodsId = 42), ApiServiceManager(Dispatchers.Unconfined, api))
    }

    private fun awaitState(done: (StylingListState) -> Boolean): StylingListState {
        val deadline = System.currentTimeMillis() + 5_000
        while (!withState(viewModel, done) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return withState(viewModel) { it }
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun theSimilarUserFilterAsksForStylingsOfTheUsersBodyAndOffAsksForAllAgain() {
        viewModel.initialize()
        awaitState { it.initializeAsync is Success }

        // Setting the body spec alone sends nothing; only the flag change does, as the three
        // recorded requests show.
        viewModel.setBodySpec(BodySpec(height = 160, topSize = "M"))
        viewModel.setFlag(true)
        // Waiting for the second request keeps the wait from passing before the filtered request
        // has been sent.
        awaitState { sent.size == 2 && it.updateStylesAsync is Success }
        viewModel.setFlag(false)
        // s3 marks the third answer, so the unfiltered reload has landed.
        val state = awaitState { it.styles?.single()?.id == "s3" }

        // height=160 and topSize=M come from the body spec and follow the fixed sort and
        // withoutReview parameters.
        assertEquals(listOf(
            "sort=video&withoutReview=true",
            "sort=video&withoutReview=true&height=160&topSize=M",
            "sort=video&withoutReview=true"
        ), sent.map { it.url.query })
        assertEquals("/goods/42/styles", sent.first().url.encodedPath)
        assertEquals(1, state.styleTotal)
    }
}
