/*
 * Feeds CommentListAdapter pages and replies directly, without a server. It reads back the
 * flattened row order with takeComments and the stored nextCursor, once in normal mode and once in
 * reply mode.
 */
package com.tortefen.android.feature.feed.comment

import android.app.Application
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.rest.Paging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The comment detail's list (CommentDetailActivity): pages of comments with their replies, and a new reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentListAdapterTest {

    /**
     * Every argument but replyMode is fixed across the tests.
     */
    private fun adapter(replyMode: Boolean) =
        CommentListAdapter(RuntimeEnvironment.getApplication(), CommentViewModel(), "9", null, 1, null, {}, replyMode)

    /**
     * A null next marks the last page.
     */
    private fun page(next: String?, vararg comments: Comment) = CommentList(paging = Paging(next), data = arrayListOf(*comments))

    /**
     * A comment whose replies each carry its id as parentId.
     */
    private fun withReplies(id: String, vararg replies: String) =
        Comment(id = id, reply = CommentList(data = ArrayList(replies.map { Comment(id = it, parentId = id) })))

    @Test
    fun repliesFollowTheirCommentAndANewReplyGoesAfterTheLastOne() {
        val list = adapter(replyMode = false)
        list.appendPage(page("c2", withReplies("A", "a1"), Comment(id = "B")))
        // a2 goes after a1, A's last reply so far. b1 becomes B's first reply, directly below B.
        list.addReply(Comment(id = "a2", parentId = "A"), "A")
        list.addReply(Comment(id = "b1", parentId = "B"), "B")
        // The second page has no next link, so nextCursor ends up null.
        list.appendPage(page(null, Comment(id = "C")))

        // A limit of 10 exceeds the six rows, so every row is returned.
        assertEquals(listOf("A", "a1", "a2", "B", "b1", "C"), list.takeComments(10).map { it.id })
        assertEquals(null, list.nextCursor)
    }

    @Test
    fun inReplyModeOlderPagesGoAboveTheRowsShown() {
        val list = adapter(replyMode = true)
        // In reply mode, this first page's "3" ends up below the rows of the page that follows.
        list.appendPage(page("older", Comment(id = "3")))
        list.appendPage(page(null, withReplies("1", "1a"), Comment(id = "2")))

        // The later page's rows, with reply 1a under comment 1, sit above "3".
        assertEquals(listOf("1", "1a", "2", "3"), list.takeComments(10).map { it.id })
    }
}
