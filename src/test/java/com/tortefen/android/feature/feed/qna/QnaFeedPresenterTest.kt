package com.tortefen.android.feature.feed.qna

import android.app.Application
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.qna.QnaFeedPresenter.Action
import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase
import com.tortefen.android.feature.style.factory.ReactionsUseCase
import com.tortefen.android.repository.FeedsRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.CoroutineContext

/** The Q&A tab's presenter (QuestionFeedFragment), built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QnaFeedPresenterTest {

    @get:Rule
    val server = FeedServer()

    /** Holds each request's steps until the test lets them run, so two requests can be in flight at once. */
    private val steps = mutableListOf<Runnable>()
    private val held = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) { steps += block }
    }

    private val presenter by lazy {
        QnaFeedPresenter_Factory.create({ held }, {
            GetQuestionFeedUseCase(FeedsRepository(server.apiService), ReactionsUseCase(FeedsRepository(server.apiService)))
        }).get().apply { subscribeViewData { } }
    }

    /** Runs the request at [index] of those held to its end, leaving the [others] held before it. */
    private fun finish(index: Int = 0, others: Int = 0) {
        steps.removeAt(index).run()
        while (steps.size > others) steps.removeAt(others).run()
    }

    @Test
    fun aPageOfTheOldSortThatArrivesAfterTheSortChangedIsDropped() {
        server.routes["GET /feeds/qna/styles?sort=new"] = """{"data":[{"id":"1"}],"paging":{"next":"feeds/qna/new2"}}"""
        server.routes["GET /feeds/qna/new2"] = """{"data":[{"id":"2"}]}"""
        server.routes["GET /feeds/qna/styles?sort=hot"] = """{"data":[{"id":"9"}],"paging":{"next":"feeds/qna/hot2"}}"""
        server.routes["GET /api/style-reactions"] = "{}"
        presenter.dispatch(Action.LoadFeeds)
        finish()

        presenter.dispatch(Action.LoadMore)
        presenter.dispatch(Action.SortTypeChanged(SortType.HOTTEST))
        finish(index = 1, others = 1)
        finish()

        val feeds = presenter.viewData!!.feeds
        assertEquals(listOf("9"), feeds.data?.map { it.id })
        assertEquals("feeds/qna/hot2", feeds.paging?.next)
    }
}
