/*
 * Builds the review editor view model through its factory, with every repository on one OkHttp
 * client. That client's interceptor records each request and answers 200 with "{}", for both the
 * Retrofit services and the ApiClient services. Rx io work runs on trampoline and Mavericks on
 * Unconfined. Even so, the post completes on OkHttp's thread, so published() and the draft test
 * poll the Async in state instead of asserting at once. Each test builds a fresh editor from its
 * own state.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.event.EventTracker
import app.review.api.ReviewApi
import app.review.api.StyleApi
import app.user.store.UserStore
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.upload.StyleUploadDraft
import com.tortefen.android.feature.upload.UploadDraftStorage
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.android.repository.StyleRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.content.review.ReviewableGoods
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.content.review.ReviewableOptionInfo
import com.tortefen.network.model.media.Picture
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
import org.openapitools.client.infrastructure.ApiClient
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

/**
 * Publishing a goods review from the editor, with the view model wired as the DI map wires it: a
 * review without new photos is posted here with its rating, answers and text; one with new photos
 * is left to the background upload. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewEditorViewModelTest {

    /**
     * Synchronized because the interceptor appends on OkHttp's thread while the test thread reads
     * the list.
     */
    private val sent: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Every call succeeds, so the Fail in the last test can only come from the view model before
     * any request is made.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("-")
            .body("{}".toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Goods id 10 with option info 3. The value 3 appears both here and in CreateByOptionId(3)
     * below, and the post is expected to carry 3 as orderItemOptionId.
     */
    private val knit = ReviewableGoodsInfo(ReviewableGoods(10, Picture("p10", 300, 400), "Wool knit"), ReviewableOptionInfo(3, listOf("M"), listOf("Size")))
    /**
     * A written review with no media: the text "soft and warm" from the args, rating 4, and one
     * answer mapping question "fit" to "true-to-size".
     */
    private val written = ReviewEditorState(ReviewEditorArgs(EditType.CreateByOptionId(3), knit, "soft and warm"))
        .copy(rating = 4, selectedAnswers = mapOf("fit" to "true-to-size"))

    /**
     * Makes a new view model on every call. Draft storage and the user store share the
     * application's AppPreferences, which is where the draft test saves its draft first.
     */
    private fun editor(state: ReviewEditorState): ReviewEditorViewModel {
        val app = RuntimeEnvironment.getApplication()
        val api = retrofit.create(ApiService::class.java)
        val preferences = AppPreferences(app, RemoteConfigManager())
        return ReviewEditorViewModelFactory.newInstance(
            state,
            MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)), UserStore(UserStore.State(), Dispatchers.Unconfined, preferences)),
            ReviewRepository(ApiClient("http://localhost/", client).createService(ReviewApi::class.java), api),
            StyleRepository(api, ApiClient("http://localhost/", client).createService(StyleApi::class.java)),
            UploadDraftStorage(preferences),
            EventTracker()
        )
    }

    /** The review is posted from OkHttp's thread; waits up to five seconds for publishing to end. */
    private fun ReviewEditorViewModel.published(): Async<Unit> {
        publish()
        val end = System.currentTimeMillis() + 5000
        // Loading or Uninitialized means publishing has not ended. The loop stops at Success or
        // Fail, or after 5000 ms; on timeout the still-pending Async is returned and the caller's
        // equality check fails.
        while (withState(this) { it.publishReviewAsync.let { a -> a is Loading || a is Uninitialized } } && System.currentTimeMillis() < end) Thread.sleep(10)
        return withState(this) { it.publishReviewAsync }
    }

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Debug checks are off and every coroutine context is Unconfined, so state updates start
        // on the thread that triggers them.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aReviewWithoutNewPhotosIsPostedWithItsRatingAnswersAndText() {
        // Subscribed before publishing so the Create event is caught.
        val events = ReviewEvent.subject.test()

        assertEquals(Success(Unit), editor(written).published())

        val request = sent.single()
        assertTrue(request, request.startsWith("POST /api/view/review/v1 "))
        // The answer map entry is sent as an object with questionId and answerId. Each field is
        // checked by substring, so field order and extra fields do not matter.
        assertTrue(request, listOf("\"orderItemOptionId\":3", "\"rating\":4", "{\"questionId\":\"fit\",\"answerId\":\"true-to-size\"}", "\"description\":\"soft and warm\"")
            .all { it in request })
        // Exactly one Create event, carrying 3.
        events.assertValue(ReviewEvent.Create(3, null, null))
        events.dispose()
    }

    @Test
    fun aDraftRestoredOnAFreshEditorKeepsItsAnswers() {
        // The draft is written into the same preferences the editor reads. Only its answers are
        // checked afterwards.
        UploadDraftStorage(AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
            .save(StyleUploadDraft(contentsType = 2, rating = 4, selectedAnswers = mapOf("fit" to "true-to-size"), selectedReviewGoodsInfo = knit))
        // A fresh state holds no answers, so any answers present after initialize must come from
        // the saved draft.
        val editor = editor(ReviewEditorState(editType = EditType.CreateBySavedDraft))

        editor.initialize()
        val end = System.currentTimeMillis() + 5000
        // Uses the same polling as published(), but on initializeAsync.
        while (withState(editor) { it.initializeAsync.let { a -> a is Loading || a is Uninitialized } } && System.currentTimeMillis() < end) Thread.sleep(10)

        assertEquals(mapOf("fit" to "true-to-size"), withState(editor) { it.selectedAnswers })
    }

    @Test
    fun aReviewWithNewPhotosIsLeftToTheUploadAndOneWithoutItsOptionFails() {
        // With a new image, publishing succeeds and nothing is sent through the client.
        assertEquals(Success(Unit), editor(written.copy(uploadSelectMediaList = listOf(UploadSelectMedia.Image(1, "/dcim/1.jpg")))).published())
        assertEquals(emptyList<String>(), sent)

        // Without goods info, publishing fails and still no request is made, so the failure comes
        // before any call.
        assertTrue(editor(written.copy(reviewableGoodsInfo = null)).published() is Fail)
        assertEquals(emptyList<String>(), sent)
    }
}
