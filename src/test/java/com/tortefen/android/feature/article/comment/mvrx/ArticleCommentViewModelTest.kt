/*
 * Builds a real ArticleCommentViewModel over a Retrofit ApiService whose OkHttp interceptor plays
 * the server. The interceptor logs each request as method, path and body text in sent, and answers
 * with a fixed JSON body chosen by method and with the status held in code. Rx io work runs on the
 * trampoline scheduler and Mavericks runs on Dispatchers.Unconfined. Each view model call has
 * therefore updated state by the time it returns, so the tests assert right after each call
 * without waiting.
 */
package com.tortefen.android.feature.article.comment.mvrx

import android.app.Application
import app.api.ApiService
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.article.remote.ArticleLoader
import com.tortefen.android.article.remote.CommentCreator
import com.tortefen.android.article.remote.CommentUpdater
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The comment tabs of an article: the article is loaded when the screen opens (its tabs wait for
 * it), a comment is sent to it, and a reply is tagged with the comment it answers. The server is
 * answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleCommentViewModelTest {

    private val sent = mutableListOf<String>()
    /**
     * Read on every request, so a test can change it at any point before the call it should
     * affect.
     */
    private var code = 200

    private val viewModel by lazy {
        val api = ApiServiceManager(Dispatchers.Unconfined, Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // The body is copied into a Buffer to read it as text. A GET has no body, which
                // leaves only the space after the path, as the first assertion expects.
                sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
                // The only GET here is the article load, which gets an article with commentCount
                // 2. Every other method gets one comment with id c9.
                val body = if (request.method == "GET") """{"id":"9","author":{"id":1},"commentCount":2}"""
                    else """{"__type__":"ArticleComment","id":"c9","articleId":"9","author":{},"createdAt":{},"markup":[]}"""
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("OK")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java))
        // Article id 9 comes in through the arguments, which is why every path asserted below
        // starts with /api/v1/articles/9.
        ArticleCommentViewModel(ArticleCommentTabsState(ArticleCommentTabsState.Arguments("9")), ArticleLoader(api), CommentCreator(api), CommentUpdater(api))
    }

    @Before
    fun immediate() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theArticleLoadsOnOpenAndACommentAndAReplyAreSent() {
        viewModel.loadArticle()
        // single() also proves that opening sent nothing before loadArticle was called.
        assertEquals("GET /api/v1/articles/9 ", sent.single())
        assertEquals(2, withState(viewModel) { it.article?.commentCount })

        viewModel.sendComment("""[{"text":"nice"}]""")
        assertEquals("""POST /api/v1/articles/9/comments [{"text":"nice"}]""", sent.last())
        // c9 is the id in the canned POST answer, so the sent comment's request holds the parsed
        // reply from the server.
        assertEquals("c9", withState(viewModel) { it.sendCommentRequest()?.id })

        viewModel.replyToComment("c1", """[{"text":"thanks"}]""")
        assertEquals("""POST /api/v1/articles/9/comments/c1/replies [{"text":"thanks"}]""", sent.last())
        // The canned answer has no parentId, so c1 here comes from the comment being replied to.
        assertEquals("c1", withState(viewModel) { it.sendReplyCommentRequest()?.parentId })
    }

    @Test
    fun aFailedArticleLoadEndsAsAFailureWithNoArticle() {
        // Set before the first request, so the article GET answers 500 and Retrofit reports it as
        // an error.
        code = 500
        viewModel.loadArticle()
        assertTrue(withState(viewModel) { it.initArticleRequest is Fail })
        // A failed load leaves article null.
        assertNull(withState(viewModel) { it.article })
    }
}
