/*
 * Builds ArticleCommentsViewModel for article 9, sorted by score-desc, over an interceptor-backed
 * ApiService; each test chooses the reverse flag. The interceptor logs each call as method, path
 * and query in sent. Non-GET calls get likeStatus and an empty body, /page2 gets the single
 * comment c, and any other GET gets FIRST_PAGE. Rx io runs on the trampoline scheduler and
 * Mavericks runs on Dispatchers.Unconfined, so state is settled when each call returns. The
 * ArticleEvent subject is shared, so a test that emits on it reaches every view model collecting
 * from it.
 */
package com.tortefen.android.feature.article.comment.mvrx

import android.app.Application
import app.api.ApiService
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.article.remote.ArticleCommentsLoader
import com.tortefen.android.article.remote.NextCommentsLoader
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.repository2.ArticleCommentLoader
import com.tortefen.android.repository2.CommentReplyLoader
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * An article's comments: pages from the server with each comment's replies under it, likes that
 * show at once and go back when the server refuses. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleCommentsViewModelTest {

    private val sent = mutableListOf<String>()
    /**
     * 204 lets a like succeed with no body; a test sets 500 to make the server refuse.
     */
    private var likeStatus = 204

    private fun viewModel(reverse: Boolean): ArticleCommentsViewModel {
        val api = ApiServiceManager(Dispatchers.Unconfined, Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // removeSuffix drops the ? when there is no query, so the next-page call logs as
                // GET /page2.
                sent += "${request.method} ${request.url.encodedPath}?${request.url.encodedQuery.orEmpty()}".removeSuffix("?")
                val (code, body) = when {
                    // Every non-GET here is a like or an unlike.
                    request.method != "GET" -> likeStatus to ""
                    request.url.encodedPath.endsWith("/page2") -> 200 to """{"data":[${comment("c")}]}"""
                    else -> 200 to FIRST_PAGE
                }
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java))
        // The article id 9 and the sort score-desc passed here show up in the first request, GET
        // /api/v1/articles/9/comments?limit=30&sort=score-desc.
        return ArticleCommentsViewModel(
            ArticleCommentsState(ArticleCommentsState.Arguments("9", "1", "score-desc", reverse)),
            ArticleCommentsLoader(api), NextCommentsLoader(api), ArticleCommentLoader(api), CommentReplyLoader(api)
        )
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

    /**
     * The list is flat: replies are their own entries, placed right after the comment they answer.
     */
    private fun ArticleCommentsViewModel.ids() = withState(this) { state -> state.articleComments?.map { it.id } }

    @Test
    fun commentsListWithTheirRepliesAndTheNextPageFollows() {
        val viewModel = viewModel(reverse = false)
        viewModel.loadComments()
        assertEquals(listOf("a", "a1", "a2", "b"), viewModel.ids())

        viewModel.loadNextComments()
        assertEquals(listOf("a", "a1", "a2", "b", "c"), viewModel.ids())
        // The next page is fetched from the absolute next link, so its path is /page2 rather than
        // one under /api/v1.
        assertEquals(listOf("GET /api/v1/articles/9/comments?limit=30&sort=score-desc", "GET /page2"), sent)

        viewModel.removeComment("a")
        // Removing a also removes its replies a1 and a2.
        assertEquals(listOf("b", "c"), viewModel.ids())
    }

    @Test
    fun aReversedListPutsTheNewestLastAndOlderPagesOnTop() {
        val viewModel = viewModel(reverse = true)
        viewModel.loadComments()
        // Reversed, the top-level order flips to b then a, and a's replies flip too, a2 before a1.
        // Replies still follow their parent.
        assertEquals(listOf("b", "a", "a2", "a1"), viewModel.ids())

        viewModel.loadNextComments()
        // An older page goes on top, so c comes first.
        assertEquals(listOf("c", "b", "a", "a2", "a1"), viewModel.ids())
    }

    @Test
    fun aLikeShowsAtOnceAndARefusedOneGoesBack() {
        val viewModel = viewModel(reverse = false)
        viewModel.loadComments()
        // Returns comment b's isLiked and likeCount as a pair, read fresh from state on each call.
        fun b() = withState(viewModel) { state -> state.articleComments!!.single { it.id == "b" }.let { it.isLiked to it.likeCount } }

        viewModel.toggleLike("b")
        assertEquals("POST /api/v1/articles/9/comments/b/likes/me", sent.last())
        // b goes from false with 3 likes to true with 4 once the POST returns.
        assertEquals(true to 4, b())

        likeStatus = 500
        viewModel.toggleLike("b")
        // b is liked, so the toggle sends DELETE.
        assertEquals("DELETE /api/v1/articles/9/comments/b/likes/me", sent.last())
        // The DELETE fails with 500, so b returns to true with 4 likes.
        assertEquals(true to 4, b())
    }

    @Test
    fun twoRepliesToACommentShowInTheOrderTheyWereSent() {
        val viewModel = viewModel(reverse = false)
        viewModel.loadComments()
        val b = withState(viewModel) { state -> state.articleComments!!.single { it.id == "b" } }

        // Each reply is b's data with a new id and parent a.
        ArticleEvent.subject.onNext(ArticleEvent.UpdateArticleReplyComment(b.copy(id = "r1", parentId = "a")))
        ArticleEvent.subject.onNext(ArticleEvent.UpdateArticleReplyComment(b.copy(id = "r2", parentId = "a")))
        // New replies go after a's loaded replies a1 and a2, in the order they arrive, and before
        // the next top-level comment b.
        assertEquals(listOf("a", "a1", "a2", "r1", "r2", "b"), viewModel.ids())
    }

    private companion object {
        /**
         * more is spliced in after markup, so it must start with a comma.
         */
        fun comment(id: String, more: String = "") =
            """{"__type__":"ArticleComment","id":"$id","articleId":"9","author":{},"createdAt":{},"markup":[]$more}"""

        /**
         * Comment a carries replies a1 and a2 with total 2, and b has 3 likes and is not liked.
         * The paging next link is what loadNextComments follows.
         */
        val FIRST_PAGE = """{"data":[
            ${comment("a", ""","reply":{"data":[${comment("a1")},${comment("a2")}],"total":2}""")},
            ${comment("b", ""","likeCount":3,"isLiked":false""")}],
            "paging":{"next":"http://localhost/page2"}}"""
    }
}
