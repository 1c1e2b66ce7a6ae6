/*
 * Runs FlagMenuViewModel against an ApiService whose interceptor records method, path and query,
 * then replies with the current status and an empty body. The view model's states are collected
 * from a subscription made in @Before, after the Rx schedulers are replaced with trampoline. Each
 * test dispatches one RequestFlag and checks the request and the exact sequence of states it
 * produced.
 */
package com.tortefen.android.feature.shared.dialog

import android.app.Application
import app.api.ApiService
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.dialog.FlagMenuViewModel.Action.RequestFlag
import com.tortefen.android.feature.shared.dialog.FlagMenuViewModel.FlagState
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Reporting a style from its menu: the reason goes to the server and the dialog closes on either outcome. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlagMenuViewModelTest {

    /**
     * Defaults to 204 so the report succeeds. A test sets it before dispatching to make the server
     * refuse.
     */
    private var status = 204
    private val sent = mutableListOf<String>()
    private val viewModel = FlagMenuViewModel().apply {
        apiServiceManager = ApiServiceManager(Dispatchers.Unconfined, Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // The query is always appended after "?". For a call with no query, encodedQuery
                // is null and the entry would end in "?null".
                sent += "${request.method} ${request.url.encodedPath}?${request.url.encodedQuery}"
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("-")
                    .body("".toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java))
    }
    private val states = mutableListOf<FlagState>()

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Only the state of each view data is kept, so a test compares the sequence of states.
        viewModel.subscribeViewData { states += it.state }
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aReportSendsTheReasonAndCompletes() {
        // The style id s1 goes into the path and the reason into the reason query parameter.
        viewModel.dispatch(RequestFlag("s1", "spam"))

        assertEquals(listOf("PUT /me/flags/s1?reason=spam"), sent)
        // REQUESTED is emitted before the call and COMPLETED after the 204.
        assertEquals(listOf(FlagState.REQUESTED, FlagState.COMPLETED), states)
    }

    @Test
    fun aRefusedReportEndsFailed() {
        status = 500
        viewModel.dispatch(RequestFlag("s1", "spam"))

        // A 500 still emits REQUESTED first, then FAILED instead of COMPLETED.
        assertEquals(listOf(FlagState.REQUESTED, FlagState.FAILED), states)
    }
}
