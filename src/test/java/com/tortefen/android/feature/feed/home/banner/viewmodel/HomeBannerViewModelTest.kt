/*
 * Checks that the home banner view model requests banners again after a failed load but not after
 * a successful one. The first fetch runs with no route set and is expected to end with
 * bannerRequest as Fail. After a route is added, two more fetches lead to only one further
 * request.
 */
package com.tortefen.android.feature.feed.home.banner.viewmodel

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

/** The HOME tab's banners, built as the DI root builds them, the community server answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBannerViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        HomeViewModelModule.create { CommunityRepository(server.api(HomeContentApi::class.java)) }.createViewModel(HomeBannerState())
    }

    @Test
    fun bannersLoadOnceAndAFailedLoadIsTriedAgain() {
        viewModel.fetchBanner()
        server.settle { withState(viewModel) { it.bannerRequest is Fail } }
        withState(viewModel) { assertTrue(it.bannerRequest is Fail) }

        server.routes["GET /api/v1/banner/home"] = """{"banners":[{},{}]}"""
        // Only the first of these two calls reaches the server. The log ends with two banner
        // requests in all: the failed one and this one.
        viewModel.fetchBanner()
        viewModel.fetchBanner()

        withState(viewModel) { assertEquals(2, it.banners.size) }
        assertEquals(listOf("GET /api/v1/banner/home", "GET /api/v1/banner/home"), server.sent)
    }
}
