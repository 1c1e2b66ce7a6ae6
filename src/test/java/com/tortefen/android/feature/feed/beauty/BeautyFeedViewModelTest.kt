/*
 * Builds the beauty feed view model through BeautyFeedViewModelFactory from FeedServer's services.
 * It runs the initial fetch and then three load-more calls, and checks the banners, the order of
 * the appended styles, the liked flags merged from the reactions answer, and how many reaction
 * lookups went out.
 */
package com.tortefen.android.feature.feed.beauty

import android.app.Application
import app.api.GoodsService
import app.api.HomeContentApi
import com.airbnb.mvrx.withState
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader
import com.tortefen.android.feature.feed.beauty.data.BeautyFeedLoader
import com.tortefen.android.feature.feed.beauty.data.BeautyRepository
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.repository.CommunityRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The BEAUTY tab's feed (BeautyFeedFragment), built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeautyFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    /**
     * Lazy, so it is built only after the rule's before() has set the schedulers and Mavericks
     * config.
     */
    private val viewModel by lazy {
        // Passed both to the feed loader and to the factory itself, and each use builds a new
        // content loader over the shared manager.
        val contents = { BeautyContentLoader(server.manager, BeautyRepository(server.manager)) }
        BeautyFeedViewModelFactory.create(
            { BeautyFeedLoader(contents()) }, contents, { DeleteStyleUseCase(server.me) }, { ShopRepository(server.api(GoodsService::class.java)) },
            { RemoteConfigManager() }, { CommunityRepository(server.api(HomeContentApi::class.java)) }
        ).createState(BeautyFeedState())
    }

    @Test
    fun theHotBeautyStylesLoadUnderTheBannersAndEveryFurtherPageAppends() {
        server.routes["GET /api/v1/banner/beauty"] = """{"banners":[{}]}"""
        // The paging chain runs hot, then beauty/2, then beauty/3, which has no next link. The
        // next values resolve against the localhost base URL.
        server.routes["GET /feeds/beauty/hot"] = """{"data":[{"id":"1"}],"paging":{"next":"beauty/2"}}"""
        server.routes["GET /beauty/2"] = """{"data":[{"id":"2"}],"paging":{"next":"beauty/3"}}"""
        server.routes["GET /beauty/3"] = """{"data":[{"id":"3"}]}"""
        // A path-only key, so every page's reaction lookup gets this answer whatever its query.
        // Only style 2 is marked liked.
        server.routes["GET /api/style-reactions"] = """{"liked":{"2":true}}"""
        server.routes["GET /api/style-comments"] = "{}"

        viewModel.initialFetch()
        // Waits up to five seconds for initialFetchRequest to complete before paging starts.
        server.settle { withState(viewModel) { it.initialFetchRequest.complete } }
        // The first two calls follow beauty/2 and beauty/3. The third finds no next link, so it
        // adds no page and no reaction lookup.
        viewModel.observeStateForMoreContents()
        viewModel.observeStateForMoreContents()
        viewModel.observeStateForMoreContents()

        withState(viewModel) { state ->
            assertEquals(1, state.topBanners.size)
            // Every page receives the same reactions answer, and only id 2 is in it, so 1 and 3
            // come out unliked.
            assertEquals(listOf("1:false", "2:true", "3:false"), state.contents.map { (it as BaseStyle).run { "$id:$isLiked" } })
        }
        // One reaction lookup per loaded page: the first page plus two more.
        assertEquals(3, server.sent.count { it.startsWith("GET /api/style-reactions") })
    }
}
