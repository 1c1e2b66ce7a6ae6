/*
 * Builds the style grid card from the counts passed to card() and shows it through buildView, bind
 * and handlePostBind. The inflated views are read back through the generated
 * Card2gridStyleBinding. The tests check the joined nickname and description, the stat line, the
 * comment count text, and which views are visible or gone. They also check that the card, the like
 * button and the comment area each report their own tap, and that unbind clears the comment text
 * and the handlers.
 */
package com.tortefen.ui.designsystem.card

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.Card2gridStyleBinding
import com.tortefen.network.model.content.comment.Comment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Card2Grid30to37StyleModelTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    /**
     * The click lambdas of every card built here share this list. JUnit makes a new test instance
     * for each test method, so each test starts with it empty.
     */
    private val taps = mutableListOf<String>()

    /**
     * At most two preview comments are passed, so 12 or 1_300 comments both give two previews with
     * ids c0 and c1, while setCommentCount keeps the full number.
     */
    private fun card(likes: Int, collects: Int, comments: Int) = Card2Grid30to37StyleModel()
        .setIdFromStrings("StyleCard", "s1")
        .setStyleImageUrl("https://cdn.test/images/p1/300x370")
        .setNickname("kim")
        .setDescription("today's coat")
        .setLikeCount(likes)
        .setCollectCount(collects)
        .setCommentCount(comments)
        .setPreviewComments(List(minOf(comments, 2)) { Comment(id = "c$it") })
        .setPadding(Rect())
        .setClickCard { taps += "card" }
        .setClickLike { taps += "like" }
        .setClickComment { taps += "comment" }

    private fun shown(model: Card2Grid30to37StyleModel): Card2Grid30to37Style {
        val view = model.buildView(FrameLayout(context))
        model.bind(view)
        model.handlePostBind(view, 0)
        return view
    }

    @Test
    fun theCardShowsTheStyleItsCountsAndCommentsAndHandsTapsOn() {
        val view = shown(card(5, 1_250, 12))
        val binding = Card2gridStyleBinding.bind(view)

        view.performClick()
        binding.likeButton.performClick()
        binding.previewCommentLayout.performClick()

        assertEquals("kim today's coat", binding.descriptionView.text.toString())
        // 5 likes show as they are and 1_250 saves show as 1.2K, with the two parts separated by
        // two spaces.
        assertEquals("좋아요 5  저장 1.2K", binding.styleStatCountView.text.toString())
        assertEquals("12개의 댓글", binding.previewCommentView.text.toString())
        assertEquals(View.VISIBLE, binding.multiPreviewCommentsProfileGroup.visibility)
        assertEquals(listOf("card", "like", "comment"), taps)
    }

    @Test
    fun noCountsHideTheStatsAndAThousandCommentsShowShortAndUnbindingClearsTheCard() {
        val model = card(0, 0, 1_300)
        val view = shown(model)
        val binding = Card2gridStyleBinding.bind(view)

        assertEquals(View.GONE, binding.styleStatCountView.visibility)
        // 12 comments show as a plain number, while 1_300 becomes 1.3K and the counter word that
        // follows 12 is left out.
        assertEquals("1.3K의 댓글", binding.previewCommentView.text.toString())

        model.unbind(view)
        view.performClick()
        assertEquals("", binding.previewCommentView.text.toString())
        assertEquals(emptyList<String>(), taps)
    }
}
