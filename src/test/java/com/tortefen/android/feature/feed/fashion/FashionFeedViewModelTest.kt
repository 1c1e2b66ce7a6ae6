/*
 * Builds the fashion tab's view model through FashionFeedViewModelFactory over CommunityRepository
 * and FeedServer. One test checks that banners load and hashtag pages are appended until no next
 * link remains. The other checks that a banner failure leaves the hashtags intact, and that a
 * failed page is asked for again with the same link.
 */
package com.tortefen.android.feature.feed.fashion

import android.app.Application
import app.api.HomeContentApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.repository.CommunityRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The FASHION tab (FashionFeedFragment): banners and hashtag rows, built as the DI root builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FashionFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        // The factory needs only the repository, and the view model is built once per test when
        // first used.
        FashionFeedViewModelFactory.create { CommunityRepository(server.api(HomeContentApi::class.java)) }.get(FashionFeedState())
    }

    /**
     * Null until the hashtags have loaded. Otherwise the hashtag of each row in order.
     */
    private fun hashtags() = withState(viewModel) { it.hashtags?.map { tag -> tag.hashtag } }

    @Test
    fun bannersAndHashtagsLoadAndMoreHashtagsAppendWhileANextPageIsLeft() {
        server.routes["GET /api/v1/banner/fashion"] = """{"banners":[{},{}]}"""
        server.routes["GET /api/view/fashion/v1/hashtags"] = """{"data":[{"hashtag":"denim"}],"paging":{"next":"hashtags/2"}}"""
        // No paging here, so this is the last page.
        server.routes["GET /hashtags/2"] = """{"data":[{"hashtag":"knit"}]}"""

        viewModel.initialize()
        viewModel.loadMore()
        // The second loadMore finds no next link and sends nothing, which keeps sent at three
        // requests: banners, hashtags and page 2.
        viewModel.loadMore()

        withState(viewModel) { assertEquals(2, it.banners?.size) }
        assertEquals(listOf("denim", "knit"), hashtags())
        assertEquals(3, server.sent.size)
    }

    @Test
    fun failedBannersLeaveTheHashtagsAndAFailedPageIsAskedForAgain() {
        // Banners are unrouted and get 500, while the hashtags load normally.
        server.routes["GET /api/view/fashion/v1/hashtags"] = """{"data":[{"hashtag":"denim"}],"paging":{"next":"hashtags/2"}}"""

        viewModel.initialize()
        // The failures surface asynchronously, so both steps wait for their async to complete
        // before anything is asserted.
        server.settle { withState(viewModel) { it.initialAsync.complete } }
        viewModel.loadMore()
        server.settle { withState(viewModel) { it.loadMoreAsync.complete } }
        withState(viewModel) {
            assertEquals(null, it.banners)
            // Page 2 is not routed yet, so the load-more fails.
            assertTrue(it.loadMoreAsync is Fail)
        }

        // Routed only now. The retry reuses the same next link.
        server.routes["GET /hashtags/2"] = """{"data":[{"hashtag":"knit"}]}"""
        viewModel.loadMore()
        assertEquals(listOf("denim", "knit"), hashtags())
        // The failed request and its retry both went to the same page.
        assertEquals(listOf("GET /hashtags/2", "GET /hashtags/2"), server.sent.takeLast(2))
    }
}
