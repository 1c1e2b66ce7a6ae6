/*
 * Builds the featured-contents view model for a given ContentsType and checks which endpoint each
 * type reads and how paging follows the next link in the answer. ALL reads the featured list and
 * pages on from it; SALES reads its own sale list.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hot feed's featured contents, all of them (FeaturedContentsViewAllActivity), built as the DI root builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedContentsViewAllViewModelTest {

    @get:Rule
    val server = FeedServer()

    /**
     * Makes a new view model on each call, each starting from a state with the given contents
     * type.
     */
    private fun viewModel(type: ContentsType) = FeaturedPresenterFactory.create(
        { server.userStore }, { GetFeaturedContentsAllUseCase(server.manager) }, { GetFeaturedContentsUseCase(server.manager) }
    ).get(FeaturedContentsViewAllState(contentsType = type))

    @Test
    fun allFeaturedContentsLoadAndPageOnWhileSalesComeFromTheirOwnList() {
        server.routes["GET /feeds/hot/featured/list"] = """{"data":[{"id":"f1"}],"paging":{"next":"featured/2"}}"""
        // The link featured/2 has no leading slash and is requested as /featured/2.
        server.routes["GET /featured/2"] = """{"data":[{"id":"f2"}]}"""
        server.routes["GET /api/home/v1/featured-sale-contents"] = """{"data":[{"id":"s1"}]}"""

        val all = viewModel(ContentsType.ALL)
        all.loadFeaturedContents()
        all.loadNextFeaturedContents()
        // Page 2 has no paging, so this third load sends nothing more; the log holds one request
        // for each page.
        all.loadNextFeaturedContents()
        withState(all) { assertEquals(listOf("f1", "f2"), it.contentList.map { content -> content.id }) }

        val sales = viewModel(ContentsType.SALES)
        sales.loadFeaturedContents()
        withState(sales) { assertEquals(listOf("s1"), it.contentList.map { content -> content.id }) }
        assertEquals(listOf("/feeds/hot/featured/list", "/featured/2", "/api/home/v1/featured-sale-contents"), server.sent.map { it.substringAfter(' ') })
    }
}
