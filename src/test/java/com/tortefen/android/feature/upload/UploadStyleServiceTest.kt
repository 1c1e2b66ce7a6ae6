/*
 * UploadStyleService runs under Robolectric, and the test App injects its dispatcher, tracker,
 * repositories and draft store whenever the service asks the injector. A Retrofit client per API
 * shares one interceptor, which records "METHOD path body" in sent and takes per-path failure
 * codes from status. It answers picture uploads with id 11 and everything else with id s1, with an
 * empty body for any non-200 code. Tracking events are collected through a listener, and the retry
 * tests read the posted notification's PendingIntent to follow the restart path.
 */
package com.tortefen.android.feature.upload

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.api.ApiService
import app.api.UploadService
import app.event.EventTracker
import app.event.TrackerListener
import app.event.TrackingEvent
import com.tortefen.android.analytics2.CreateQnaSuccessEvent
import com.tortefen.android.analytics2.CreateReviewSuccess
import com.tortefen.android.analytics2.CreateStyleFailure
import com.tortefen.android.analytics2.CreateStyleSuccessEvent
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.content.review.ReviewCreateRequest
import app.user.store.UserStore
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The background upload a style goes through once the upload screen hands it on: the picked
 * picture first, then the style with the id the server gave it. A failure leaves a notification
 * whose tap restarts the service. The servers are answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UploadStyleServiceTest.App::class)
class UploadStyleServiceTest {

    /** Stands in for the app's injector, handing the service what the DI graph would. */
    class App : Application(), HasAndroidInjector {
        var inject: (Any) -> Unit = {}
        /**
         * Each injection target is forwarded to the current inject lambda.
         */
        override fun androidInjector() = AndroidInjector<Any> { inject(it) }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val sent = mutableListOf<String>()
    /**
     * Status per path; a path with no entry answers 200.
     */
    private val status = mutableMapOf<String, Int>()
    private val tracked = mutableListOf<TrackingEvent>()

    /**
     * Each API gets its own Retrofit, but all of them share the interceptor, so sent and status
     * cover every call.
     */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val path = request.url.encodedPath
            // Bodies of paths ending in "upload" are not recorded, so the picture line is just
            // "POST /me/upload " with its trailing space. Other bodies are appended as UTF-8 JSON.
            sent += "${request.method} $path " + Buffer().also { request.body?.writeTo(it) }.readUtf8().takeIf { !path.endsWith("upload") }.orEmpty()
            val code = status[path] ?: 200
            val body = if (path == "/me/upload") """{"data":11}""" else """{"id":"s1"}"""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body((if (code == 200) body else "").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(type)

    /**
     * The same UploadRepository goes to MeRepository and to the service, so both upload through
     * the one interceptor.
     */
    private val uploadRepository = UploadRepository(service(UploadService::class.java))
    private val preferences = AppPreferences(app, RemoteConfigManager())
    private val meRepository = MeRepository(
        service(ApiService::class.java), uploadRepository,
        UserStore(UserStore.State(), Dispatchers.Unconfined, preferences)
    )

    @Before
    fun wire() {
        // Moves io() work onto the test thread so the upload finishes inside startCommand.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Runs each time the service asks the app's injector for its members, filling its fields
        // with test objects.
        app.inject = { target ->
            (target as UploadStyleService).apply {
                coroutineDispatcher = Dispatchers.Unconfined
                eventTracker = EventTracker().apply {
                    // Only onEvent is collected; the other callbacks are ignored.
                    listeners += object : TrackerListener {
                        override fun onEvent(event: TrackingEvent) { tracked += event }
                        override fun onTracked(eventName: String, parameters: Map<String, Any>) = Unit
                        override fun onPageLifecycle(page: String, lifecycle: String) = Unit
                    }
                }
                meRepository = this@UploadStyleServiceTest.meRepository
                uploadRepository = this@UploadStyleServiceTest.uploadRepository
                // The draft store uses the same preferences, so the review test can see its draft
                // cleared.
                uploadDraftStore = UploadDraftStorage(preferences)
            }
        }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * A fresh temp file on each call, so the picked path exists on disk.
     */
    private fun picked() = listOf(UploadSelectMedia.Image(1, File.createTempFile("picked", ".jpg").path))

    /**
     * Builds the style intent (description, goods ids, medium "gallery", previous screen "feed")
     * and runs the service with it at once. The intent is returned.
     */
    private fun upload() = UploadStyleService.createStyleIntent(
        app, picked(),
        "linen shirt", listOf(5), emptyList(), null, "gallery", "feed"
    ).also { Robolectric.buildService(UploadStyleService::class.java, it).create().startCommand(0, 1) }

    /**
     * single() requires exactly one notification; savedIntent is the intent its PendingIntent
     * carries.
     */
    private fun failureTap() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.single().contentIntent.let { shadowOf(it).savedIntent }

    @Test
    fun thePictureIsUploadedThenTheStyleIsPostedWithItsId() {
        // Subscribes before the upload so the created style is not missed.
        val created = meRepository.styleCreatedStream.test()

        upload()

        // Cutting at the first '{' drops the JSON body and keeps "METHOD path ".
        assertEquals(listOf("POST /me/upload ", "POST /me/new-style "), sent.map { it.substringBefore('{') })
        val style = sent[1]
        // The style body carries the picture id 11, the description and goods id 5 from the
        // intent.
        assertTrue(style, style.contains("\"id\":\"11\"") && style.contains("\"description\":\"linen shirt\"") && style.contains("\"goodsIds\":[5]"))
        created.assertValue { it.id == "s1" }
        // The success event carries the intent's last two arguments.
        assertEquals(listOf(CreateStyleSuccessEvent(medium = "gallery", previousScreen = "feed")), tracked)
    }

    @Test
    fun aFailedPictureOrPostLeavesARetryThatStartsTheUploadAgain() {
        // The picture upload fails with 500.
        status["/me/upload"] = 500
        upload()
        // After a failed picture the style is never posted.
        assertEquals(listOf("POST /me/upload "), sent)
        val pictureRetry = failureTap()
        assertEquals(ImageUploadFailReceiver::class.java.name, pictureRetry.component?.className)
        assertEquals(UploadStyleService.ACTION_UPLOAD_RETRY, pictureRetry.action)

        // Clears the picture failure so the second run fails only at the style post; sent keeps
        // the earlier entries.
        status.clear()
        status["/me/new-style"] = 500
        upload()
        assertTrue(tracked.last() is CreateStyleFailure)
        val postRetry = failureTap()
        assertEquals(CreateStyleFailReceiver::class.java.name, postRetry.component?.className)

        // Delivering the notification's intent to the receiver starts the service again with the
        // original extras.
        CreateStyleFailReceiver().onReceive(app, postRetry)
        val restarted = shadowOf(app).nextStartedService
        assertEquals(UploadStyleService::class.java.name, restarted.component?.className)
        assertEquals("linen shirt", restarted.getStringExtra("EXTRA_DESCRIPTION"))
    }

    @Test
    fun aReviewCarriesTheUploadedPictureAndClearsTheSavedDraft() {
        // An empty stored draft, so the test can see whether it gets cleared.
        preferences.setUploadDraftJson("""{"data":[]}""")
        val request = ReviewCreateRequest(ReviewCreateRequest.GoodsReview(3, 5, emptyList(), ReviewCreateRequest.GoodsReview.Text("soft and warm")))

        Robolectric.buildService(UploadStyleService::class.java, UploadStyleService.createReviewCreateIntent(app, request, picked(), null, null))
            .create().startCommand(0, 1)

        // The review is posted from OkHttp's thread; waits up to five seconds for it.
        val end = System.currentTimeMillis() + 5000
        // Polls for the success event, for up to five seconds.
        while (tracked.none { it is CreateReviewSuccess } && System.currentTimeMillis() < end) Thread.sleep(10)
        // sent[0] is the picture upload; cutting before " {" leaves the method and path.
        assertEquals("POST /api/view/review/v1", sent[1].substringBefore(" {"))
        // The media array holds one object ending with the numeric "id":11.
        assertTrue(sent[1], Regex(""""media":\[\{[^]]*"id":11}]""").containsMatchIn(sent[1]))
        // A successful review removes the stored draft.
        assertEquals(null, preferences.getUploadDraftJson())
    }

    @Test
    fun aQuestionIsPostedWithItsTextAndPicture() {
        // The question text holds newlines and a tag.
        Robolectric.buildService(UploadStyleService::class.java, UploadStyleService.intentFactory.createQnaIntent(app, picked(), "Size?\nIs it small\n#QnA", null, null))
            .create().startCommand(0, 1)

        assertEquals(listOf("POST /me/upload ", "POST /me/new-qna "), sent.map { it.substringBefore('{') })
        // In the JSON body the newlines are escaped as \n.
        assertTrue(sent[1], sent[1].contains("\"id\":\"11\"") && sent[1].contains("\"description\":\"Size?\\nIs it small\\n#QnA\""))
        // single() requires exactly one tracked event: the question success.
        assertTrue(tracked.single() is CreateQnaSuccessEvent)
    }
}
