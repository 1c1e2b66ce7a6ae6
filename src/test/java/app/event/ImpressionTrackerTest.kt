/*
 * Checks ImpressionTracker batching. Impressions posted through postEventWithDetail are collected
 * and sent as POST /_tracking/impressions through an ApiService whose interceptor records each
 * request and answers 204. The io scheduler is replaced with trampoline so the sends run on the
 * test thread, and the main looper is idled before each check.
 */
package app.event

import android.app.Application
import android.os.Looper
import app.api.ApiService
import com.google.gson.JsonParser
import com.tortefen.network.model.Impressions.AdvertisementExposureEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Advertisement impressions from the feeds, batched and posted to the tracking endpoint, answered
 * here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImpressionTrackerTest {

    /**
     * Each request the tracker sends, in order; batches() decodes them.
     */
    private val sent = mutableListOf<Request>()

    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            // 204 with an empty body, so there is nothing to decode.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                .body("".toResponseBody()).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * Undoes the io scheduler handler each test installs.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** The advertisement ids and screens of each batch posted so far. */
    private fun batches() = sent.map { request ->
        assertEquals("POST /_tracking/impressions", "${request.method} ${request.url.encodedPath}")
        // Copies the request body into an okio Buffer and parses it as a JSON object.
        val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        // Reduces each advertisement to (advertisementId, currentScreen), e.g. ("ad3",
        // "hot_feed").
        body.getAsJsonArray("advertisements").map { it.asJsonObject.let { ad -> ad["advertisementId"].asString to ad["currentScreen"].asString } }
    }

    @Test
    fun tenImpressionsGoAsOneBatchWhenAnEleventhArrivesAndStoppingSendsTheRest() {
        // Trampoline runs io work right away on this thread, so sends complete before the asserts.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val tracker = ImpressionTracker(api)

        // Eleven events ad0..ad10; the eleventh arrival sends the first ten as one batch.
        repeat(11) { tracker.postEventWithDetail(AdvertisementExposureEvent::class.java, "ad$it", "hot_feed") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf((0..9).map { "ad$it" to "hot_feed" }), batches())

        // stop sends what is left, here just ad10, as a second batch.
        tracker.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ad10" to "hot_feed"), batches().last())
    }

    @Test
    fun anImpressionCarriesTheTimeItWasSeenInIso8601() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val tracker = ImpressionTracker(api)
        // Truncated to whole seconds, so a time sent without fractions of a second still counts as
        // not before it.
        val before = Instant.now().truncatedTo(ChronoUnit.SECONDS)

        tracker.postEventWithDetail(AdvertisementExposureEvent::class.java, "ad0", "hot_feed")
        shadowOf(Looper.getMainLooper()).idle()
        // A single impression stays short of a full batch, so stop is what sends it.
        tracker.stop()
        shadowOf(Looper.getMainLooper()).idle()

        val body = JsonParser.parseString(Buffer().also { sent.single().body!!.writeTo(it) }.readUtf8()).asJsonObject
        val time = Instant.parse(body.getAsJsonArray("advertisements").single().asJsonObject["time"].asString)
        // The time must parse as an ISO-8601 instant and fall between the start of the test and
        // now.
        assertTrue(!time.isBefore(before) && !time.isAfter(Instant.now()))
    }
}
