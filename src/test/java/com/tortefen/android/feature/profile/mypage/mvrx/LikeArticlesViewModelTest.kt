/*
 * Checks that the liked-articles view model drops an article from its loaded list when
 * ArticleEvent.subject reports it unliked. The view model is built by its factory on a
 * MeRepository. Its Retrofit client answers /me/likes/articles with two articles and every other
 * path with an empty object. Mavericks runs unconfined, so state changes reach withState at once.
 * Only the initial fetch, which finishes off the test thread, has to be polled.
 */
package com.tortefen.android.feature.profile.mypage.mvrx

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * My liked articles (LikeArticlesActivity's list), with the view model wired as its factory wires it; the server
 * is answered by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LikeArticlesViewModelTest {

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Two articles, a1 and a2, with total 2. No RxJava call adapter is registered, unlike
            // the other tests' clients.
            val body = if (request.url.encodedPath == "/me/likes/articles") """{"data":[{"id":"a1"},{"id":"a2"}],"total":2}""" else "{}"
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Lazy, so it is created after runInPlace has set Mavericks' config.
     */
    private val viewModel by lazy {
        LikeArticlesViewModelFactory.newInstance(LikeArticlesState(), MeRepository(
            retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)),
            UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
        ))
    }

    @Before
    fun runInPlace() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun anArticleUnlikedElsewhereLeavesTheList() {
        viewModel.initialFetch()
        val end = System.currentTimeMillis() + 5000
        // Stops at Success or after five seconds, whichever comes first.
        while (System.currentTimeMillis() < end && withState(viewModel) { it.initialFetch !is Success }) Thread.sleep(10)
        withState(viewModel) { assertEquals(listOf("a1", "a2"), it.articles.map { article -> article.id }) }

        // The next check reads state without waiting, so the removal must be applied before onNext
        // returns.
        ArticleEvent.subject.onNext(ArticleEvent.UnlikeArticle("a1"))

        withState(viewModel) { assertEquals(listOf("a2"), it.articles.map { article -> article.id }) }
    }
}
