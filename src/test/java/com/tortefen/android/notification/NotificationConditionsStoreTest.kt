/*
 * Drives NotificationConditionsStore through the real use cases, repository and Retrofit APIs,
 * with an OkHttp interceptor in place of the server. The interceptor records each request and
 * answers by path, so the conditions list, the ad-push consent condition and the update all come
 * from one fake. Collecting the store's stream is what starts the load. Each test sets the shared
 * status code before it collects, because that code applies to every response.
 */
package com.tortefen.android.notification

import android.app.Application
import app.api.ApiService
import app.api.PushConfigApi
import com.airbnb.mvrx.Fail
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.domain.notification.GetNotificationConditionUseCase
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase
import com.tortefen.android.repository.NotificationRepository
import com.tortefen.network.model.setting.notification.UpdateNotificationCondition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The push settings held for the app (settings screen, ad-push consent drawer, goods detail),
 * wired as the app's component wires them, with the server answered by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationConditionsStoreTest {

    /**
     * Requests are added from OkHttp's threads while the test reads them, so the writes and the
     * size check lock the list.
     */
    private val sent = mutableListOf<Request>()
    private var code = 200

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            synchronized(sent) { sent += request }
            // A GET on the push-configuration path returns one condition, comment, subscribed. A
            // POST there returns an empty object. Any other path, which here serves the consent
            // lookup, returns growth_experiment unsubscribed.
            val body = when (request.url.encodedPath) {
                "/me/notification/push-configuration" -> if (request.method == "GET") {
                    """{"conditions":[{"identifier":"comment","configurable":true,"subscribingState":true}]}"""
                } else "{}"
                else -> """{"identifier":"growth_experiment","subscribingState":false}"""
            }
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val repository = NotificationRepository(retrofit.create(PushConfigApi::class.java))
    private val store = NotificationConditionsStore(
        NotificationConditionsStore.State(), Dispatchers.Default,
        GetNotificationConditionsUseCase(repository),
        GetNotificationConditionUseCase(ApiServiceManager(Dispatchers.Default, retrofit.create(ApiService::class.java))),
        UpdateNotificationConditionsUseCase(repository)
    )

    /**
     * Waits up to five seconds for the first state whose async has completed.
     */
    private suspend fun loaded() = withTimeout(5_000) { store.stream.first { it.async.complete } }

    @Test
    fun conditionsLoadOnFirstLookAndAConsentChangeIsSentAndKept() = runBlocking<Unit> {
        val first = loaded()
        assertEquals(listOf("comment" to true), first.conditions.map { it.identifier to it.subscribingState })
        assertEquals("growth_experiment" to false, first.adPushConsentCondition.let { it.identifier to it.subscribingState })

        // Turning consent on is expected to go out as a POST whose body maps the identifier to
        // "on". The state is then expected to follow.
        store.updateConditions(listOf(UpdateNotificationCondition("growth_experiment", true)))

        // The update's request is the last one sent, after the requests made by the load.
        val update = sent.last()
        assertEquals("POST /me/notification/push-configuration", "${update.method} ${update.url.encodedPath}")
        assertEquals("""{"growth_experiment":"on"}""", Buffer().also { update.body!!.writeTo(it) }.readUtf8())
        withTimeout(5_000) { store.stream.first { it.adPushConsentCondition.subscribingState } }
    }

    @Test
    fun aFailedLoadEndsInTheServerError() = runBlocking {
        code = 503
        // With every response at 503, the load is expected to end in a Fail that carries
        // Retrofit's HttpException, whose code is that status.
        val failed = withTimeout(5_000) { store.stream.first { (it.async as? Fail)?.error is HttpException } }
        assertEquals(503, ((failed.async as Fail).error as HttpException).code())
    }

    @Test
    fun aCollectorKeptOnAfterAFailedLoadDoesNotRefetchOnItsOwn() = runBlocking {
        code = 503
        // Collects for one second and then stops without failing, because withTimeoutOrNull
        // returns null on timeout instead of throwing.
        withTimeoutOrNull(1_000) { store.stream.collect {} }
        // One load is one request for the conditions and at most one for the consent condition.
        assertTrue(synchronized(sent) { sent.size } <= 2)
    }
}
