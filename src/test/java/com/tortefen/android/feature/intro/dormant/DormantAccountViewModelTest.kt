/*
 * Checks DormantAccountViewModel against a Retrofit ApiService whose OkHttp interceptor answers
 * every request itself. The interceptor records each request as "METHOD /path" in `sent` and
 * replies with the current `status` and an empty JSON body. The view model's results can therefore
 * be checked from both the requests it made and the Async values in its state. Rx I/O work runs in
 * place, and Mavericks runs on Unconfined dispatchers, so every call has finished before the next
 * line asserts.
 */
package com.tortefen.android.feature.intro.dormant

import android.app.Application
import app.api.ApiService
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A dormant account: reactivating it asks the server to revert the dormancy; leaving the screen
 * logs out on the server. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DormantAccountViewModelTest {

    /**
     * Every request the view model sent, in order, as method and encoded path.
     */
    private val sent = mutableListOf<String>()
    /**
     * Code for every answer, read when each request arrives, so a test can change it between
     * calls. The default 204 is a success with no content.
     */
    private var status = 204

    private val viewModel by lazy {
        DormantAccountViewModel(DormantAccountState(), ApiServiceManager(Dispatchers.Unconfined, Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                sent += "${chain.request().method} ${chain.request().url.encodedPath}"
                // The response is built here without calling chain.proceed, so no connection is
                // opened. OkHttp's Response.Builder needs a message, hence "-".
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("-")
                    .body("".toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)))
    }

    @Before
    fun immediate() {
        // Trampoline runs work meant for the I/O scheduler on the calling thread, so a request
        // completes inside the call that starts it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Unconfined dispatchers apply state changes on the thread that makes them, so withState
        // sees them straight after the call.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    /**
     * Removes the trampoline handler so it does not carry over into other test classes.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun reactivatingRevertsTheDormancyOfThatUser() {
        // The user id 5 is expected to end up in the request path.
        viewModel.cancelAccount(5)

        // Exactly one request: the PUT for user 5.
        assertEquals(listOf("PUT /api/v1/dormancy/revert/5"), sent)
        withState(viewModel) { assertTrue(it.cancellationDormantAccount is Success) }
    }

    @Test
    fun aRefusedReactivationFailsAndLeavingStillLogsOut() {
        // A 500 answer for the reactivation is expected to leave the request as Fail.
        status = 500
        viewModel.cancelAccount(5)
        withState(viewModel) { assertTrue(it.cancellationDormantAccount is Fail) }

        // Back to 204 so that the logout is answered as a success.
        status = 204
        viewModel.logout()
        // Uses last() because `sent` still holds the earlier PUT.
        assertEquals("GET /logout", sent.last())
        withState(viewModel) { assertTrue(it.logout is Success) }
    }
}
