/*
 * Checks the new-feed view model against the server rule. It covers loading pages of styles,
 * joining the reader's likes to them, optimistic like toggling and collection-count events. After
 * a page of styles arrives, the view model asks for comments and reactions, and for goods on the
 * first page only, as the expected request order shows.
 */
package com.tortefen.android.feature.feed.newfeed

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.newfeed.data.NewFeedPageRepository
import com.tortefen.android.feature.feed.newfeed.data.NewFeedRepository
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The NEW feed (NewFeedActivity, the NEW tab), built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        NewFeedPresenterFactory.create(
            { NewFeedRepository(server.manager) }, { NewFeedPageRepository(server.manager) }, { DeleteStyleUseCase(server.me) },
            { LikeStyleUseCase(server.me) }, { UnlikeStyleUseCase(server.me) }
        ).build(NewFeedState())
    }

    private fun styles() = withState(viewModel) { it.styles.map { style -> "${style.id}:${style.isLiked}:${style.likeCount}" } }

    @Test
    fun theFeedLoadsWhenTheScreenResumesWithTheReadersLikesAndTheNextPageAppends() {
        server.routes["GET /feeds/new"] = """{"data":[{"id":"1","likeCount":2},{"id":"2"}],"paging":{"next":"/feeds/new/2"}}"""
        server.routes["GET /feeds/new/2"] = """{"data":[{"id":"3"}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-goods"] = "{}"
        // Only styles 2 and 3 are marked liked; style 1 is absent from the map.
        server.routes["GET /api/style-reactions"] = """{"liked":{"2":true,"3":true}}"""

        viewModel.loadFeeds()
        viewModel.loadNextFeeds()
        // Page 2 has no next link, so this third call adds no request.
        viewModel.loadNextFeeds()

        // Style 1 keeps likeCount 2 from the feed and is unliked, while styles 2 and 3 take
        // isLiked from the reactions answer.
        assertEquals(listOf("1:false:2", "2:true:0", "3:true:0"), styles())
        // Page 2 leads to comments and reactions requests again, but no goods request.
        assertEquals(
            listOf("/feeds/new", "/api/style-comments", "/api/style-reactions", "/api/style-goods", "/feeds/new/2", "/api/style-comments", "/api/style-reactions"),
            server.sent.map { it.substringAfter(' ').substringBefore('?') }
        )
    }

    @Test
    fun aFailedLikesLookupStillShowsThePage() {
        server.routes["GET /feeds/new"] = """{"data":[{"id":"1"}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-goods"] = "{}"

        // No reactions route is set, so the likes lookup is expected to fail.
        viewModel.loadFeeds()

        assertEquals(listOf("1:false:0"), styles())
    }

    @Test
    fun aLikeShowsAtOnceAndIsTakenBackWhenTheServerRefusesIt() {
        server.routes["GET /feeds/new"] = """{"data":[{"id":"1","likeCount":2}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-goods"] = "{}"
        server.routes["GET /api/style-reactions"] = """{"liked":{}}"""
        viewModel.loadFeeds()

        // No like route is set yet, so the like is taken back and the style returns to 1:false:2.
        viewModel.toggleLike("1")
        assertEquals(listOf("1:false:2"), styles())

        server.routes["PUT /me/likes/1"] = "{}"
        // With the PUT answered, the like stays and the count goes from 2 to 3.
        viewModel.toggleLike("1")
        assertEquals(listOf("1:true:3"), styles())
        // The unlike sends a DELETE that has no route, so the style returns to liked with a count
        // of 3.
        viewModel.toggleLike("1")
        assertEquals(listOf("1:true:3"), styles())
        assertEquals("DELETE /me/likes/1", server.sent.last())
    }

    @Test
    fun aStyleCollectedOrUncollectedElsewhereShowsItsNewCountNeverBelowZero() {
        server.routes["GET /feeds/new"] = """{"data":[{"id":"1","collectCount":1}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-goods"] = "{}"
        server.routes["GET /api/style-reactions"] = """{"liked":{}}"""
        viewModel.loadFeeds()

        // StyleEvent.subject is shared, so the loaded view model picks up an event sent on it from
        // outside.
        StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated("1", addedCount = 2, removedCount = 0))
        assertEquals(listOf(3), withState(viewModel) { it.styles.map { style -> style.collectCount } })
        StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated("1", addedCount = 0, removedCount = 5))
        // 3 minus 5 would be -2, but the count stops at 0.
        assertEquals(listOf(0), withState(viewModel) { it.styles.map { style -> style.collectCount } })
    }
}
