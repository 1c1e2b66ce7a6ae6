/*
 * Checks the two-grid style list presenter. It loads a list with the reader's likes, pages on,
 * counts a like, and drops a style when a StyleDeleted event is published, without sending a
 * request. The presenter is built through its generated factory from providers, and the list use
 * case takes both server.manager and a FeedsRepository. styles() turns each style into
 * id:isLiked:likeCount.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.repository.FeedsRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A two-grid style list (StyleList2GridActivity), built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleList2GridViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        StyleList2GridPresenter_Factory.create(
            { GetNextStyleListUseCase(server.manager, FeedsRepository(server.apiService)) }, { DeleteStyleUseCase(server.me) },
            { LikeStyleUseCase(server.me) }, { UnlikeStyleUseCase(server.me) }
        ).createPresenter(StyleList2GridState(nextApiUrl = "styles/knit"))
    }

    private fun styles() = withState(viewModel) { it.styles.map { style -> "${style.id}:${style.isLiked}:${style.likeCount}" } }

    @Test
    fun theListLoadsWithTheReadersLikesPagesOnAndALikeIsCounted() {
        server.routes["GET /styles/knit"] = """{"data":[{"id":"1","likeCount":2}],"paging":{"next":"styles/knit/2"}}"""
        server.routes["GET /styles/knit/2"] = """{"data":[{"id":"2"}]}"""
        // An empty comments answer is enough. The reactions answer marks only style 2 as liked.
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-reactions"] = """{"liked":{"2":true}}"""
        server.routes["PUT /me/likes/1"] = "{}"

        viewModel.fetch()
        viewModel.fetchNext()
        // Style 1 is liked through the PUT route.
        viewModel.toggleLike("1")

        // Style 1 starts with count 2 and becomes liked with 3. Style 2 is liked from the
        // reactions lookup with count 0, because its JSON carries no count.
        assertEquals(listOf("1:true:3", "2:true:0"), styles())
    }

    @Test
    fun aStyleDeletedElsewhereLeavesTheListWithoutAnotherRequest() {
        server.routes["GET /styles/knit"] = """{"data":[{"id":"1"},{"id":"2"}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-reactions"] = "{}"
        viewModel.fetch()
        // Clearing the log means the last check sees only the requests that the event causes.
        server.sent.clear()

        // The event is published straight on StyleEvent.subject, not through the presenter.
        StyleEvent.subject.onNext(StyleEvent.StyleDeleted("1"))

        assertEquals(listOf("2:false:0"), styles())
        assertEquals(emptyList<String>(), server.sent)
    }
}
