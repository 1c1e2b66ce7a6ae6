/*
 * Drives the hashtag feed's NEW and TRENDING view models through dispatched actions, each view
 * model built from its provider with a repository lambda. The tests check the requests sent and
 * the resulting viewData. Each test subscribes an empty observer before dispatching and reads
 * viewData afterwards.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.app.Application
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModel.HashtagFeedAction
import com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModel.HashtagFeedLoadState
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction
import com.tortefen.android.repository.HashtagRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hashtag feed's NEW and TRENDING tabs (Old_HashtagFeedActivity), built by their DI providers, the server answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HashtagFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    /**
     * Each call builds a new HashtagRepository over the server's apiService and manager.
     */
    private val repository = { HashtagRepository(server.apiService, server.manager) }

    @Test
    fun theNewTabLoadsTheTagsStylesAndAsksForTheNextPageAtItsLinkUntilTheLast() {
        server.routes["GET /api/v1/feeds/hashtag/new"] = """{"data":[],"paging":{"next":"feeds/hashtag/new/2"}}"""
        server.routes["GET /feeds/hashtag/new/2"] = """{"data":[]}"""
        val viewModel = NewHashtagViewModelProvider.create(repository).get()
        viewModel.subscribeViewData {}

        // The keyword goes into the first request's query as keyword=denim.
        viewModel.dispatch(HashtagFeedAction.LoadNewHashtagFeed("denim"))
        // The next link has no leading slash and is requested at /feeds/hashtag/new/2, outside
        // /api/v1.
        viewModel.dispatch(HashtagFeedAction.LoadMoreHashtagFeed)
        // Page 2 had no paging, so this call sends nothing and the state becomes NO_MORE_CONTENTS.
        viewModel.dispatch(HashtagFeedAction.LoadMoreHashtagFeed)

        assertEquals(HashtagFeedLoadState.NO_MORE_CONTENTS, viewModel.viewData?.state)
        assertEquals(listOf("GET /api/v1/feeds/hashtag/new?keyword=denim", "GET /feeds/hashtag/new/2"), server.sent)
    }

    @Test
    fun theTrendingTabAsksForTheNextPageAtItsLinkToo() {
        server.routes["GET /api/v2/feeds/hashtag/trending"] = """{"data":[{"id":"1"}],"paging":{"next":"feeds/hashtag/trending/2"}}"""
        server.routes["GET /feeds/hashtag/trending/2"] = """{"data":[{"id":"2"}]}"""
        val viewModel = TrendingHashtagViewModelProvider.create(repository) { server.me }.get()
        viewModel.subscribeViewData {}

        viewModel.dispatch(TrendingHashtagAction.LoadTrendingHashtagFeed("denim"))
        viewModel.dispatch(TrendingHashtagAction.LoadMoreTrendingHashtagFeed)

        // One style comes from each page, so the second page is appended to the first.
        assertEquals(2, viewModel.viewData?.trendingHashtagFeeds?.size)
        assertEquals("GET /feeds/hashtag/trending/2", server.sent.last())
    }
}
