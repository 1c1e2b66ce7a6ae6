/*
 * Runs CommentViewModel over a real CommentRepository whose Retrofit client never leaves the
 * process. An OkHttp interceptor records each request and answers according to its method and
 * path. Schedulers are trampolined and the view data subscription is made in the before hook, so
 * each dispatch has finished and its states are in the list when dispatch returns. The view model
 * starts with apiUrl and nextCursor both set to the live show's comment URL.
 */
package com.tortefen.android.feature.shoppablelive.comment

import android.app.Application
import app.api.CommentApi
import app.user.store.UserStore
import com.google.gson.JsonArray
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.shoppablelive.comment.CommentViewModel.Action
import com.tortefen.android.feature.shoppablelive.comment.CommentViewModel.State
import com.tortefen.android.repository.CommentRepository
import com.tortefen.network.model.user.User
import io.reactivex.android.plugins.RxAndroidPlugins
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
 * The comments of a live show or replay: pages from the comment server until there is no next,
 * a signed-in viewer's comment goes first, deleting one takes it out. The server is answered here
 * by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentViewModelTest {

    /**
     * Each entry is "METHOD path body"; a request without a body leaves a trailing space.
     */
    private val sent = mutableListOf<String>()
    /**
     * The store starts with no signed-in user; the first test signs one in, the second relies on
     * there being none.
     */
    private val userStore = UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
    private val viewModel = CommentViewModel(CommentRepository(Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // The body is written into an okio Buffer and read back as UTF-8; a null body adds
            // nothing.
            sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
            // POST answers data 99, which becomes the new comment's id. A GET on a path ending in
            // /page2 gives the last page (id 3, no paging). Any other GET gives ids 1 and 2 with
            // next pointing at page2, both with total 3. Every other method gets an empty answer.
            val body = when (request.method) {
                "POST" -> """{"data":99}"""
                "GET" -> if (request.url.encodedPath.endsWith("/page2")) """{"total":3,"data":[{"id":"3"}]}"""
                    else """{"total":3,"paging":{"next":"http://localhost/page2"},"data":[{"id":"1"},{"id":"2"}]}"""
                else -> ""
            }
            // An empty answer goes out as 204, for which Retrofit returns success without running
            // the Gson converter.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body.isEmpty()) 204 else 200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(CommentApi::class.java)), userStore).apply {
        apiUrl = "http://localhost/api/v1/livetvs/31/comments"
        // Starting the cursor at apiUrl makes the first load GET the comments path; later loads
        // follow paging.next.
        nextCursor = apiUrl
    }
    private val states = mutableListOf<CommentViewModel.ViewData>()

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        viewModel.subscribeViewData { states += it }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun commentsPageToTheEndAndASignedInViewersCommentGoesFirstUntilDeleted() {
        // The first load gives ids 1 and 2, the second gives 3 with no next page and ends in
        // NO_MORE_COMMENTS. The third load leaves the list at three ids.
        repeat(3) { viewModel.dispatch(Action.LoadMoreComments) }
        assertEquals(State.NO_MORE_COMMENTS, states.last().state)
        assertEquals(listOf("1", "2", "3"), states.last().comments.map { it.id })

        // The state change may apply after setState returns, so the loop waits until the user is
        // visible.
        userStore.setState { copy(user = User(id = 7, nickname = "kim")) }
        while (userStore.state.user == null) Thread.sleep(5)
        // The first argument is sent unchanged as the POST body, as the next assertion shows.
        viewModel.dispatch(Action.WriteComment("""{"text":"hi"}""", JsonArray(), false))
        assertEquals("POST /api/v1/livetvs/31/comments {\"text\":\"hi\"}", sent.last())
        // The new comment, id 99, goes first with the signed-in nickname, while loaded comments
        // carry no nickname; the total goes from 3 to 4.
        assertEquals(listOf("99" to "kim", "1" to null), states.last().comments.take(2).map { it.id to it.authorNickname })
        assertEquals(4, states.last().commentsTotalCount)

        viewModel.dispatch(Action.DeleteComment("99"))
        // Deleting addresses /api/v1/comments/<id>, not the live show's path, and sends no body.
        assertEquals("DELETE /api/v1/comments/99 ", sent.last())
        // Deleting removes id 99 and brings the total back from 4 to 3.
        assertEquals(listOf("1", "2", "3") to 3, states.last().let { it.comments.map { c -> c.id } to it.commentsTotalCount })
    }

    @Test
    fun aViewerWhoIsNotSignedInCannotCommentAndNothingIsSent() {
        // With no user in the store, writing fails and no request reaches the interceptor.
        viewModel.dispatch(Action.WriteComment("""{"text":"hi"}""", JsonArray(), false))

        assertEquals(State.COMMENT_WRITING_FAILED, states.last().state)
        assertEquals(emptyList<String>(), sent)
    }
}
