/*
 * Checks that the goods-tags view model, given lists of feed cards, asks the goods endpoint only
 * for cards that have no entry yet, batching their ids into one request. It also checks that every
 * card it asked for gets an entry in goodsTags, even when the answer leaves that card out. Each
 * test first sets routes on the server rule, then calls addStyleList, then compares goodsTags and
 * the request log the server keeps.
 */
package com.tortefen.android.feature.feed.goodstags

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The goods tagged on the feed cards, built as the DI root builds it, the server answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsTagsViewModelTest {

    @get:Rule
    val server = FeedServer()

    /**
     * Built lazily on first use in a test body, so it is created inside the server rule's run and
     * after that test's first routes are set.
     */
    private val viewModel by lazy {
        FeedViewModelFactory.create({ FeedsRepository(server.apiService) }, { StyleRemovalUseCase(server.manager) }).build(GoodsTagsState())
    }

    @Test
    fun eachCardsGoodsAreAskedForOnceAndACardWithoutAnswerKeepsAnEmptyList() {
        // The answer holds goods only for card 1, so cards 2 and 3 have no key in it and end up
        // with empty lists.
        server.routes["GET /api/style-goods"] = """{"1":[{"id":"g1"},{"id":"g2"}]}"""

        viewModel.addStyleList(listOf(BaseStyle(id = "1"), BaseStyle(id = "2")))
        // Card 2 already has an entry from the first call, so only card 3 is asked for, which
        // gives the second logged request with style_ids=3.
        viewModel.addStyleList(listOf(BaseStyle(id = "2"), BaseStyle(id = "3")))

        withState(viewModel) { state -> assertEquals(mapOf("1" to listOf("g1", "g2"), "2" to emptyList(), "3" to emptyList()), state.goodsTags.mapValues { it.value.map { goods -> goods.id } }) }
        assertEquals(listOf("GET /api/style-goods?style_ids=1,2", "GET /api/style-goods?style_ids=3"), server.sent)
    }

    @Test
    fun aCardWhoseGoodsFailedToLoadIsAskedForAgain() {
        viewModel.addStyleList(listOf(BaseStyle(id = "1")))
        // No goods route is set yet, and the first load is expected to leave card 1 with no entry
        // in goodsTags at all.
        server.settle { withState(viewModel) { "1" !in it.goodsTags } }

        server.routes["GET /api/style-goods"] = """{"1":[{"id":"g1"}]}"""
        // Card 1 still has no entry, so adding it again sends a new request, which is now answered
        // with g1.
        viewModel.addStyleList(listOf(BaseStyle(id = "1")))

        withState(viewModel) { state -> assertEquals(listOf("g1"), state.goodsTags["1"]?.map { it.id }) }
    }
}
