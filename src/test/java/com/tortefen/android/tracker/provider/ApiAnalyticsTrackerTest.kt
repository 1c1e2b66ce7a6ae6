/*
 * Checks ApiAnalyticsTracker when it is registered on an EventTracker. The interceptor records
 * each request and answers with an empty body and the test's status. IO work runs on trampoline so
 * the send finishes before track returns, and RxJavaPlugins is reset after each test.
 */
package com.tortefen.android.tracker.provider

import android.app.Application
import app.api.ApiService
import app.event.EventTracker
import com.tortefen.android.analytics2.ClickGoodsButton
import com.tortefen.android.analytics2.ClickLikeEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's own analytics provider as the tracker fans events out to it: only the events it
 * takes reach the server, named and keyed the way the server reads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiAnalyticsTrackerTest {

    private val sent = mutableListOf<Request>()
    /**
     * The status for every response: 204 by default, set to 500 to make the send fail.
     */
    private var status = 204

    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("")
                .body("".toResponseBody()).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun onlyTheEventsTheServerTakesAreSentWithSpacelessNamesAndKeys() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val tracker = EventTracker().apply { addListener(ApiAnalyticsTracker(api)) }

        // The like event is expected to be ignored, so the goods-button event makes the only
        // request.
        tracker.track(ClickLikeEvent(styleId = "7", type = "me", currentScreen = "hot_feed"))
        tracker.track(ClickGoodsButton(goodsID = "3", userID = 12, currentScreen = "Store Home"))

        val request = sent.single()
        // The event's class name goes into the path after /+analytics/event/.
        assertEquals("POST /+analytics/event/ClickGoodsButton", "${request.method} ${request.url.encodedPath}")
        val form = request.body as FormBody
        val fields = (0 until form.size).associate { form.name(it) to form.value(it) }
        // Form keys are lower-cased with nothing else changed, so goodsID becomes goodsid. Values
        // such as Store Home keep their space and case.
        assertEquals(mapOf("goodsid" to "3", "userid" to "12", "currentscreen" to "Store Home"), fields)
    }

    @Test
    fun aFailedSendIsDroppedInsteadOfReachingTheGlobalErrorHandler() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val unhandled = mutableListOf<Throwable>()
        // Errors that RxJava cannot deliver land here instead of being thrown.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        status = 500

        EventTracker().apply { addListener(ApiAnalyticsTracker(api)) }
            .track(ClickGoodsButton(goodsID = "3", userID = 12, currentScreen = "Store Home"))

        // The request is sent once, and the 500 must be dropped without reaching the handler.
        assertEquals(1, sent.size)
        assertEquals(emptyList<Throwable>(), unhandled)
    }
}
