/*
 * Drives the Q&A feed view model against routes answered by FeedServer, then checks the state it
 * ends in and the requests it sent. Each test fills server.routes with JSON keyed by method and
 * path. It then calls fetch, fetchNext or updateSortType, or uploads through server.me. Finally it
 * reads QnaState with withState and compares server.sent, which lists the requests in the order
 * they went out. The view model is built lazily, so the last test can install its own Mavericks
 * dispatcher before the view model is first touched.
 */
package com.tortefen.android.feature.feed.qna.viewmodel

import android.app.Application
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.qna.SortType
import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase
import com.tortefen.android.feature.style.factory.ReactionsUseCase
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.StyleUploadable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.CoroutineContext

/** The Q&A feed (QnaFeedsActivity, the QUESTION tab): built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QnaViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        // Both the view model's first provider and the reactions lookup go through server.me and
        // server.apiService. The use case and its ReactionsUseCase each get their own
        // FeedsRepository over the same service.
        QnaFeedViewModel_Factory.create({ server.me }, {
            GetQuestionFeedUseCase(FeedsRepository(server.apiService), ReactionsUseCase(FeedsRepository(server.apiService)))
        }).createViewModel(QnaState())
    }

    @Test
    fun questionsLoadWithTheReadersReactionsAndLaterPagesAppendUntilTheLast() {
        // The first page holds 12 and 3 and points at page2 for the third item, which makes the
        // total of 3.
        server.routes["GET /feeds/qna/styles"] = """{"data":[{"id":"12"},{"id":"3"}],"total":3,"paging":{"next":"feeds/qna/page2"}}"""
        server.routes["GET /feeds/qna/page2"] = """{"data":[{"id":"1"}],"total":3}"""
        // The key carries no query, yet the test expects it to answer the request below that has
        // style_ids. Only style 12 comes back liked.
        server.routes["GET /api/style-reactions"] = """{"liked":{"12":true}}"""

        viewModel.fetch()
        withState(viewModel) {
            assertEquals(listOf("12", "3"), it.questionFeeds.map { style -> style.id })
            // The reactions fetched with the first page are kept on the Success value of
            // fetchRequest.
            assertEquals(true, it.fetchRequest()?.reactionsMap?.liked?.get("12"))
        }
        // page2 has no paging.next, so the second fetchNext sends nothing. The sent list below
        // therefore has page2 only once.
        viewModel.fetchNext()
        viewModel.fetchNext()

        withState(viewModel) { assertEquals(listOf("12", "3", "1"), it.questionFeeds.map { style -> style.id }) }
        // The first reactions lookup lists 3,12 and not the feed order 12,3. Each page gets its
        // own lookup for only its own ids.
        assertEquals(
            listOf("GET /feeds/qna/styles?sort=new", "GET /api/style-reactions?style_ids=3,12", "GET /feeds/qna/page2", "GET /api/style-reactions?style_ids=1"),
            server.sent
        )
    }

    @Test
    fun aFailedReactionsLookupStillShowsThePageButAFailedPageShowsTheFailure() {
        // No reactions route is set, so that lookup fails, yet fetchRequest must still end as
        // Success with the page shown.
        server.routes["GET /feeds/qna/styles"] = """{"data":[{"id":"5"}],"paging":{"next":"feeds/qna/page2"}}"""

        viewModel.fetch()
        // settle is handed the condition to wait for, here fetchRequest being complete.
        server.settle { withState(viewModel) { it.fetchRequest.complete } }
        withState(viewModel) { assertTrue(it.fetchRequest is Success) }

        // With every route cleared, the hot-sorted refresh fails. The list still holds 5 from
        // before, so a failed refresh does not empty it.
        server.routes.clear()
        viewModel.updateSortType(SortType.HOTTEST)
        viewModel.fetch(refresh = true)
        server.settle { withState(viewModel) { it.fetchRequest is Fail } }
        withState(viewModel) {
            assertTrue(it.fetchRequest is Fail)
            assertEquals(listOf("5"), it.questionFeeds.map { style -> style.id })
        }
        // Switching to HOTTEST changes the sort query of the next fetch from new to hot.
        assertEquals("GET /feeds/qna/styles?sort=hot", server.sent.last())
    }

    @Test
    fun aQuestionTheReaderAsksGoesOnTopOnceAndOnlyWhileSortedNewest() {
        server.routes["GET /feeds/qna/styles"] = """{"data":[{"id":"12"}]}"""
        server.routes["GET /api/style-reactions"] = "{}"
        // Every upload here is answered with id 20 until the route is changed below.
        server.routes["POST /me/new-qna"] = """{"id":"20"}"""
        viewModel.fetch()

        server.me.uploadQuestion(StyleUploadable(description = "which coat?")).blockingGet()
        // The same question id comes back twice, and the expected list holds 20 only once.
        server.me.uploadQuestion(StyleUploadable(description = "which coat?")).blockingGet()
        viewModel.updateSortType(SortType.HOTTEST)
        server.routes["POST /me/new-qna"] = """{"id":"21"}"""
        // This question has id 21 and is uploaded while sorted by HOTTEST, so it must not appear.
        // The list stays 20 then 12.
        server.me.uploadQuestion(StyleUploadable(description = "which bag?")).blockingGet()

        withState(viewModel) { assertEquals(listOf("20", "12"), it.questionFeeds.map { style -> style.id }) }
    }

    @Test
    fun aNextPageOfTheOldSortThatArrivesAfterTheSortChangedIsDropped() {
        // each request's steps wait until the test lets them run, so two requests can be in flight at once
        val steps = mutableListOf<Runnable>()
        // The first context becomes a dispatcher that only queues each block in steps, and the
        // others stay Unconfined. Nothing runs until finish is called.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) { steps += block }
        }, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // finish runs the step at index. It then keeps running the step at position others,
        // including steps queued by steps it ran, until only others steps are left. For example,
        // finish(1, 1) runs the hot refresh and everything it queues, but leaves the old next-page
        // step at position 0 waiting.
        fun finish(index: Int = 0, others: Int = 0) {
            steps.removeAt(index).run()
            while (steps.size > others) steps.removeAt(others).run()
        }
        server.routes["GET /feeds/qna/styles?sort=new"] = """{"data":[{"id":"1"}],"paging":{"next":"feeds/qna/new2"}}"""
        server.routes["GET /feeds/qna/new2"] = """{"data":[{"id":"2"}]}"""
        server.routes["GET /feeds/qna/styles?sort=hot"] = """{"data":[{"id":"9"}],"paging":{"next":"feeds/qna/hot2"}}"""
        server.routes["GET /api/style-reactions"] = "{}"
        // The first fetch is queued, and finish runs it to the end, giving list 1 with next link
        // new2.
        viewModel.fetch()
        finish()

        // The new-sorted next page is queued first and stays at position 0. The hot refresh queues
        // behind it at position 1.
        viewModel.fetchNext()
        viewModel.updateSortType(SortType.HOTTEST)
        viewModel.fetch(refresh = true)
        finish(index = 1, others = 1)
        // The stale next page of new2 runs last. The expected state keeps only 9 and the hot2
        // link, so that page is dropped rather than appended.
        finish()

        withState(viewModel) {
            assertEquals(listOf("9"), it.questionFeeds.map { style -> style.id })
            assertEquals("feeds/qna/hot2", it.nextUrl)
        }
    }
}
