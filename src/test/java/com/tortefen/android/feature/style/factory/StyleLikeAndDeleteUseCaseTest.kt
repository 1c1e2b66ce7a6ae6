/*
 * Each test builds a use case around a MeRepository whose Retrofit client never reaches a network.
 * Its OkHttp interceptor records every request as "METHOD path" in sent and answers with the
 * current status and an empty JSON body. StyleEvent.stream is subscribed when the test instance is
 * built, so each test's observer sees only the events published after that. Work scheduled on
 * Schedulers.io() is redirected to the trampoline in @Before, so every use case finishes on the
 * test thread before test() returns, and the assertions can follow at once.
 */
package com.tortefen.android.feature.style.factory

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.style.BaseStyle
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Liking, unliking and deleting a style as the style screens wire them (the use cases over
 * MeRepository): the request each sends and the StyleEvent the lists follow. The server is
 * answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleLikeAndDeleteUseCaseTest {

    /**
     * Requests in the order they were made, duplicates kept, so a repeated call appears twice (as
     * the delete test relies on).
     */
    private val sent = mutableListOf<String>()
    /**
     * HTTP code given to every request; a test changes it between calls to switch the answer from
     * success to failure.
     */
    private var status = 204

    /**
     * The interceptor never calls chain.proceed, so no connection is opened; the localhost base
     * URL only has to be a valid URL.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Only the encoded path is kept, so a query string would not show in the recorded
            // line.
            sent += "${request.method} ${request.url.encodedPath}"
            // Response.Builder needs a request, protocol, code and message before build()
            // succeeds; "-" fills the message.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("-")
                .body("".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    /**
     * The repository gets its real collaborators, all built on the same intercepted Retrofit; the
     * UserStore runs on Dispatchers.Unconfined.
     */
    private val meRepository = MeRepository(
        retrofit.create(ApiService::class.java),
        UploadRepository(retrofit.create(UploadService::class.java)),
        UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
    )
    private val events = StyleEvent.stream.test()

    @Before
    fun runInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() {
        // Dispose first, so this instance's observer stops receiving events published by the next
        // test.
        events.dispose()
        // Restores the default schedulers replaced in @Before.
        RxJavaPlugins.reset()
    }

    @Test
    fun aLikeCountsOneUpAndAnUnlikeOneDownButNotBelowZero() {
        LikeStyleUseCase(meRepository).likeStyle(BaseStyle(id = "7", likeCount = 4)).test().assertComplete()
        // likeCount 0 with isLiked true: an unlike must leave 0, not -1.
        UnlikeStyleUseCase(meRepository).unlikeStyle(BaseStyle(id = "8", likeCount = 0, isLiked = true)).test().assertComplete()
        // A style with no id is refused before any request.
        LikeStyleUseCase(meRepository).likeStyle(BaseStyle(id = "")).test().assertError(Exception::class.java)

        // The refused like with an empty id sent nothing, so only two requests are recorded.
        assertEquals(listOf("PUT /me/likes/7", "DELETE /me/likes/8"), sent)
        // Destructuring takes the first two published events in order: the like, then the unlike.
        val (liked, unliked) = events.values()
        assertEquals(true to 5, (liked as StyleEvent.StyleLiked).style.let { it.isLiked to it.likeCount })
        assertEquals(false to 0, (unliked as StyleEvent.StyleUnliked).style.let { it.isLiked to it.likeCount })
    }

    @Test
    fun aDeletedStyleIsAnnouncedOnlyWhenTheServerDeletedIt() {
        // With 500 the delete errors, and no StyleDeleted may be published.
        status = 500
        DeleteStyleUseCase(meRepository).deleteStyle("7").test().assertError(Exception::class.java)
        events.assertNoValues()

        status = 204
        DeleteStyleUseCase(meRepository).deleteStyle("7").test().assertComplete()
        // The failed attempt still reached the server, so the same DELETE is recorded twice.
        assertEquals(listOf("DELETE /anyone/7", "DELETE /anyone/7"), sent)
        // assertValue requires exactly one event, so only the successful delete was announced.
        events.assertValue(StyleEvent.StyleDeleted("7"))
    }
}
