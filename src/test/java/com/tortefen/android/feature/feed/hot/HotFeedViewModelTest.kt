/*
 * Builds the hot feed view model from the same providers the DI root uses and checks how styles
 * are placed into keyed slots of feedComponents. Each test registers JSON answers, drives
 * setPeriod, initialFetch or loadMore, and passes settle a condition on the state. It then reads
 * the slots as key:id strings. In every expectation the featured users sit at key 4 while styles
 * take the other keys in order.
 */
package com.tortefen.android.feature.feed.hot

import android.app.Application
import app.api.HomeContentApi
import app.api.LiveService
import com.airbnb.mvrx.withState
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.repository.CommunityRepository
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.android.repository.ShoppableLiveRepository
import com.tortefen.network.model.feed.hot.featured.FeaturedUsers
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The HOT tab's feed, built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        // One FeedsRepository instance is shared by the four use cases that read feeds.
        val feeds = FeedsRepository(server.apiService)
        HotFeedViewModelFactory.create(
            { server.userStore }, { GetFeaturedContentListUseCase(feeds) },
            { GetFeaturedLiveContentsUseCase(ShoppableLiveRepository(server.api(LiveService::class.java))) },
            { GetHotFeedUseCase(feeds) }, { GetNextHotFeedsStylesUseCase(feeds) }, { GetFeaturedUsersUseCase(feeds) },
            { GetFeedBannersUseCase(server.manager) }, { StyleRemovalUseCase(server.manager) }, { UnlikeStyleUseCase(server.me) },
            { LikeStyleUseCase(server.me) }, { DeleteStyleUseCase(server.me) }, { server.me }, { RemoteConfigManager() },
            { CommunityRepository(server.api(HomeContentApi::class.java)) }
        ).createViewModel(HotFeedState())
    }

    /**
     * Renders a style as key:id and featured users as key:users; any other component renders as
     * key:null.
     */
    private fun slots() = withState(viewModel) { state ->
        state.feedComponents!!.map { (key, component) -> "$key:" + ((component as? BaseStyle)?.id ?: (component as? FeaturedUsers)?.let { "users" }) }
    }

    @Test
    fun stylesFillTheServersSlotPatternAroundTheFeaturedUsersAndTheNextPageFillsTheSlotsLeft() {
        // The pattern has six slots but only two styles arrive, and the next-page link has no
        // leading slash.
        server.routes["GET /feeds/hot/overall/daily"] = """{"slots":{"pattern":"SSSSSS"},"data":[{"id":"1"},{"id":"2"}],"paging":{"next":"feeds/hot/p2"}}"""
        server.routes["GET /feeds/hot/featured-users"] = """{"data":[]}"""
        server.routes["GET /feeds/hot/p2"] = """{"data":[{"id":"3"},{"id":"4"},{"id":"5"}]}"""

        viewModel.setPeriod(HotFeedPeriod.DAILY)
        viewModel.initialFetch()
        server.settle { withState(viewModel) { it.initialFetchRequest.complete } }
        // Styles 1 and 2 take keys 0 and 1 and the users take key 4, which leaves keys 2, 3 and 5
        // empty.
        assertEquals(listOf("0:1", "1:2", "4:users"), slots())

        viewModel.loadMore()
        server.settle { withState(viewModel) { it.loadMoreFetchRequest.complete } }
        // The three styles of page 2 fill keys 2 and 3, skip key 4, which the users still hold,
        // and then fill key 5.
        assertEquals(listOf("0:1", "1:2", "2:3", "3:4", "4:users", "5:5"), slots())
        withState(viewModel) { assertEquals(5, it.visibleIndexForFeedComponents) }
    }

    @Test
    fun anotherPeriodFetchesOnlyThatPeriodsStylesIntoTheSameSlotsKeepingTheFeaturedUsers() {
        // No setPeriod call comes first, so this fetch relies on a fresh HotFeedState asking for
        // the realtime period, the only period route set.
        server.routes["GET /feeds/hot/overall/realtime"] = """{"slots":{"pattern":"SSSSS"},"data":[{"id":"1"}]}"""
        server.routes["GET /feeds/hot/featured-users"] = """{"data":[]}"""
        viewModel.initialFetch()
        server.settle { withState(viewModel) { it.initialFetchRequest.complete } }
        server.sent.clear()

        server.routes["GET /feeds/hot/overall/weekly"] = """{"slots":{"pattern":"S"},"data":[{"id":"7"},{"id":"8"}]}"""
        viewModel.setPeriod(HotFeedPeriod.WEEKLY)
        server.settle { withState(viewModel) { it.periodType == HotFeedPeriod.WEEKLY } }

        // The weekly pattern has a single slot, yet styles 7 and 8 land at keys 0 and 1 and the
        // users stay at 4. The slots from the first fetch are kept rather than the weekly pattern.
        assertEquals(listOf("0:7", "1:8", "4:users"), slots())
        // Featured users also live under /feeds, so this check also shows they are not asked for
        // again.
        assertEquals(listOf("/feeds/hot/overall/weekly"), server.sent.map { it.substringAfter(' ').substringBefore('?') }.filter { it.startsWith("/feeds") })
    }
}
