/*
 * Exercises the secondhand feed controller. Opening the feed loads the contents, the recommended
 * keywords and the reader's phone-verification flag. A keyword search replaces the list, and the
 * next page appends to it. Each loader gets a repository over server.manager from its own
 * provider. shown() reduces the state to the selected keyword paired with the ids of the contents,
 * each cast to BaseStyle.
 */
package com.tortefen.android.feature.feed.secondhand

import android.app.Application
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.withState
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber
import com.tortefen.android.feature.feed.secondhand.v.SecondhandFeedsLoader
import com.tortefen.android.feature.feed.secondhand.v.SecondhandNextPageLoader
import com.tortefen.android.feature.feed.secondhand.v.SecondhandSearch
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SECONDHAND tab (SecondhandContentFragment), built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecondhandFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        // The lambda builds a new repository on each call, so each use case below holds its own
        // instance. CheckVerifiedPhoneNumber is built twice, once inside the feeds loader and once
        // on its own.
        val repository = { SecondhandContentsRepository(server.manager, SecondhandComponentFactory(RemoteConfigManager())) }
        SecondhandControllerFactory.create(
            { SecondhandFeedsLoader(repository(), CheckVerifiedPhoneNumber(repository())) }, { SecondhandNextPageLoader(repository()) },
            { SecondhandSearch(repository()) }, { CheckVerifiedPhoneNumber(repository()) }
        ).createController(SecondhandFeedState())
    }

    private fun shown() = withState(viewModel) { state -> state.selectedKeyword to state.contents.map { (it as BaseStyle).id } }

    @Test
    fun theFeedOpensWithKeywordsAndAKeywordSearchReplacesTheListThatThenPages() {
        server.routes["GET /feeds/secondhand/styles"] = """{"data":[{"id":"1"}]}"""
        server.routes["GET /feeds/secondhand/recommended-keywords"] = """{"data":["wool coat"]}"""
        server.routes["GET /me/phone-number-verified"] = """{"data":true}"""
        // This key carries the keyword query, space included. The plain styles key answers the
        // opening fetch.
        server.routes["GET /feeds/secondhand/styles?keyword=wool coat"] = """{"data":[{"id":"7"}],"paging":{"next":"secondhand/2"}}"""
        server.routes["GET /secondhand/2"] = """{"data":[{"id":"8"}]}"""

        viewModel.fetchFeed()
        withState(viewModel) {
            assertEquals(listOf("wool coat"), it.recommendedKeywords)
            assertEquals(true, it.isPhoneNumberVerified)
        }
        // No keyword is selected until a search is made, so the pair starts with null.
        assertEquals(null to listOf("1"), shown())

        viewModel.searchByKeyword("wool coat")
        // The next page follows the search result's paging.next, so 8 is appended after 7 under
        // the same keyword.
        viewModel.fetchNextContents()
        assertEquals("wool coat" to listOf("7", "8"), shown())
    }

    @Test
    fun onlyTheContentsFailTheFeedAndAFailedSearchPutsBackTheKeywordBefore() {
        // With no routes at all, every request fails, and fetchRequest ends as Fail.
        viewModel.fetchFeed()
        withState(viewModel) { assertTrue(it.fetchRequest is Fail) }

        server.routes["GET /feeds/secondhand/styles"] = """{"data":[{"id":"1"}]}"""
        // Only the contents route is set now. The keywords and verification requests still fail,
        // yet the feed shows 1, so those failures do not fail the feed.
        viewModel.fetchFeed()
        server.routes.remove("GET /feeds/secondhand/styles")
        // The contents route was removed, so the knit search fails.
        viewModel.searchByKeyword("knit")
        // The failed verification lookup leaves the flag false.
        withState(viewModel) { assertEquals(false, it.isPhoneNumberVerified) }
        // After the failed search, the keyword goes back to null and the earlier list of 1 stays
        // shown.
        assertEquals(null to listOf("1"), shown())
    }
}
