package com.tortefen.android.feature.article.comment.mvrx

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import com.tortefen.android.event.ArticleEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A signed-in user opens an article's comments by its link, with the server answered on this machine, writes a
 * comment and sends it: the comment goes to the server and the field empties.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleCommentsScreenTest {

    private val server = LocalServer { call ->
        when {
            // Each pattern ends with a space after the path, so /articles/1 does not also match
            // /articles/1/comments, and the plain comments POST does not match the replies POST.
            call.startsWith("GET /api/v1/articles/1 ") -> 200 to """{"id":"1","author":{"id":7},"commentCount":0}"""
            call.startsWith("GET /api/v1/articles/1/comments ") -> 200 to """{"data":[]}"""
            // Replies always fail with 500, which is what drives the second send in the reply
            // test.
            call.startsWith("POST /api/v1/articles/1/comments/c1/replies ") -> 500 to "{}"
            call.startsWith("POST /api/v1/articles/1/comments ") ->
                200 to """{"__type__":"ArticleComment","id":"c2","articleId":"1","author":{"id":1,"nickname":"tester"},"createdAt":"2026-12-01T10:00:00+09:00","markup":[]}"""
            else -> null
        }
    }.apply { pointAppHere() }

    /**
     * A new server is built with each test instance, so one is closed after every test.
     */
    @After
    fun stop() = server.close()

    @Test
    fun aWrittenCommentIsSent() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val screen = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://article/1/comments")).setPackage(app.packageName))
        assertEquals(ArticleCommentsActivity::class.java, screen.javaClass)

        val input = screen.findViewById<EditText>(R.id.commentInput)!!
        input.setText("nice coat")
        screen.findViewById<View>(R.id.sendButton)!!.performClick()
        // The field emptying is taken as the sign that the send finished. The loop gives up after
        // 150 steps and leaves the assertions to report the failure.
        for (step in 1..150) {
            if (input.text.isEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // Exactly one POST to the comments path may go out, and its body must contain the typed
        // text.
        assertEquals(1, server.calls.count { it.startsWith("POST /api/v1/articles/1/comments ") && "nice coat" in it })
        assertEquals("", input.text.toString())
    }

    @Test
    fun aFailedReplyIsSentAgainAsAReply() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val screen = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://article/1/comments")).setPackage(app.packageName))

        // The event names comment c1, and the final assertion expects every send after it to go to
        // c1's replies path.
        ArticleEvent.subject.onNext(ArticleEvent.ReplyComment("c1", "9", "kim"))
        screen.findViewById<EditText>(R.id.commentInput)!!.append("thanks")
        val send = screen.findViewById<View>(R.id.sendButton)!!
        // The replies path and the plain comments path share this prefix, so a failed reply sent
        // again as a plain comment would still be counted.
        val posts = { server.calls.filter { it.startsWith("POST /api/v1/articles/1/comments") } }
        for (sent in 1..2) {
            send.performClick()
            for (step in 1..150) {
                // A round ends once this round's POST has been seen and the send button is visible
                // again. The first reply fails with 500, so the second click resends it.
                if (posts().size == sent && send.visibility == View.VISIBLE) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        // Both POSTs must hit the replies path: after the failure the screen still sends as a
        // reply to c1.
        assertEquals(2, posts().count { it.startsWith("POST /api/v1/articles/1/comments/c1/replies ") })
    }
}
