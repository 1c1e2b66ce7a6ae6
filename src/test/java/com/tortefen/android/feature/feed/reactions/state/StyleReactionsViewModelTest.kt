/*
 * Checks that the reactions view model fills a card for each style with the reader's likes and
 * comment previews, and that a like changes the card only once the server accepts it. The view
 * model is built through its generated factory, with each use case coming from a provider over
 * server.apiService or server.me. card turns a style's entry into the string
 * isLiked:likeCount:preview ids, or null when the style has no entry.
 */
package com.tortefen.android.feature.feed.reactions.state

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.style.factory.CommentsUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.ReactionsUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The likes and comment previews that the style detail and the beauty, style list and hashtag feeds show, built as the DI root builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleReactionsViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        val feeds = { FeedsRepository(server.apiService) }
        FeedDetailViewModelFactory.create(
            { ReactionsUseCase(feeds()) }, { CommentsUseCase(feeds()) }, { LikeStyleUseCase(server.me) }, { UnlikeStyleUseCase(server.me) }
        ).build(StyleReactionsState())
    }

    private fun card(id: String) = withState(viewModel) { state ->
        state.reactions[id]?.let { "${it.isLiked}:${it.likeCount}:${it.previewComments?.map { comment -> comment.id }}" }
    }

    @Test
    fun cardsTakeTheReadersLikesAndCommentPreviewsAndALikeCountsOnceOrIsTakenBackOnFailure() {
        viewModel.observeStyleEvents()
        server.routes["GET /api/style-reactions"] = """{"liked":{"2":true}}"""
        server.routes["GET /api/style-comments"] = """{"1":[{"id":"c1"}]}"""

        viewModel.addStyleList(listOf(BaseStyle(id = "1", likeCount = 4), BaseStyle(id = "2", likeCount = 1)))
        // Style 1 has no liked entry, so isLiked stays null rather than false. Its count of 4
        // comes from the style, and its preview comes from the comments route.
        assertEquals("null:4:[c1]", card("1"))
        assertEquals("true:1:null", card("2"))
        // Both lookups go out once for the whole list, with the ids in list order 1,2.
        assertEquals(listOf("GET /api/style-reactions?style_ids=1,2", "GET /api/style-comments?style_ids=1,2"), server.sent)

        // No PUT route exists yet, so the like fails. The card ends with isLiked false and the
        // count back at 4.
        viewModel.likeStyle(BaseStyle(id = "1"))
        assertEquals("false:4:[c1]", card("1"))
        server.routes["PUT /me/likes/1"] = "{}"
        viewModel.likeStyle(BaseStyle(id = "1"))
        // Once the PUT is answered, the like sets true and raises the count from 4 to 5.
        assertEquals("true:5:[c1]", card("1"))

        // A feed page that brings the same style again keeps what the reader did.
        viewModel.addStyleList(listOf(BaseStyle(id = "1", likeCount = 0)))
        assertEquals("true:5:[c1]", card("1"))
        viewModel.disposeAll()
    }
}
