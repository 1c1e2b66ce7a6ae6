/*
 * Builds ApiServiceManager over a real Retrofit ApiService whose OkHttp interceptor records each
 * request and answers without a network. The answer uses the code and body held in two mutable
 * fields, which a test may change between calls.
 */
package com.tortefen.android.api

import android.app.Application
import app.api.ApiService
import com.tortefen.android.event.CommentEvent
import com.tortefen.android.feature.intro.signin.factory.GoogleSignIn
import kotlinx.coroutines.Dispatchers
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The facade the screens call the main API through, answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceManagerTest {

    private val sent = mutableListOf<Request>()
    /**
     * The interceptor reads this at each call, so a change affects only later requests.
     */
    private var code = 200
    private var answer = """{"id":5}"""

    /**
     * blockingGet and awaitTerminalEvent wait for each call to end, so sent is complete before the
     * assertions read it.
     */
    private val manager = ApiServiceManager(Dispatchers.Unconfined, Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java))

    @Test
    fun googleSignInSendsTheAccountIdAsUserAndTheTokenAsIdToken() {
        // GoogleSignIn is invoked as a function with the account, the token and the device; the id
        // 5 in the canned answer comes back on the user.
        val user = GoogleSignIn(manager)("kim@example.com", "google-token", "device-1").blockingGet()

        val request = sent.single()
        assertEquals("/login/googlesignin", request.url.encodedPath)
        val form = request.body as FormBody
        // The form is collected into a map, so the order of its fields does not matter.
        val fields = (0 until form.size).associate { form.name(it) to form.value(it) }
        assertEquals(mapOf("user_id" to "kim@example.com", "id_token" to "google-token", "device_id" to "device-1"), fields)
        assertEquals(5, user.id)
    }

    @Test
    fun aWrittenCommentIsAnnouncedAndARefusedOneIsNot() {
        // Subscribed before either write, so it would see an announcement from both of them.
        val announced = CommentEvent.subject.test()
        answer = """{"data":3}"""

        manager.writeStyleComment("7", """{"text":"nice"}""".toByteArray()).blockingGet()
        // The second write gets a 500; it must end in one error and announce nothing, so the
        // subject holds only the first write's event.
        code = 500
        val refused = manager.writeStyleComment("8", "{}".toByteArray()).test().apply { awaitTerminalEvent() }

        // Only the first recorded request is checked: the style id goes into the path, and the
        // bytes go out unchanged as the body.
        assertEquals("POST /anyone/7/comments", "${sent.first().method} ${sent.first().url.encodedPath}")
        assertEquals("""{"text":"nice"}""", Buffer().also { sent.first().body!!.writeTo(it) }.readUtf8())
        announced.assertValues(CommentEvent.WriteComment("7"))
        assertEquals(1, refused.errorCount())
    }
}
