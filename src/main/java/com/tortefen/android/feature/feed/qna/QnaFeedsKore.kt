/*
 * Drives a paged question feed through a reducer: each Action turns the current ViewData into a
 * new one, and the fetch actions also start one background request whose result comes back into
 * the reducer as a loaded or failed Action. Each result carries the sort type it was requested
 * with, so a response for a sort that is no longer selected is dropped. Load-more fetches the page
 * named by the current paging next value and appends it to the list already shown.
 */
package com.tortefen.android.feature.feed.qna

import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.network.model.feed.qna.QnaFeeds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

class QnaFeedPresenter(
    private var coroutineDispatcher: CoroutineDispatcher,
    private var questionFeedUseCase: GetQuestionFeedUseCase
) : ActionViewModel<QnaFeedPresenter.Action, QnaFeedPresenter.ViewData>() {
    enum class State {
        INIT, LOADING_FEEDS, FEEDS_LOADED, FEEDS_LOAD_FAILED, LOADING_FEEDS_MORE, FEEDS_LOADED_MORE, FEEDS_LOAD_MORE_FAILED, END_OF_FEEDS
    }

    sealed class Action {
        object LoadFeeds : Action() // feed 최초 로딩
        data class FeedsLoaded(val feeds: QnaFeeds, val sortType: SortType) : Action()
        object FeedsLoadFailed : Action()
        object LoadMore : Action() // 피드 목록 supplement
        data class FeedsLoadedMore(val feeds: QnaFeeds, val sortType: SortType) : Action()
        object FeedsLoadMoreFailed : Action()
        data class SortTypeChanged(val sortType: SortType) : Action()
    }

    data class ViewData(
        val state: State = State.INIT,
        val feeds: QnaFeeds = QnaFeeds(),
        val sortType: SortType = SortType.NEWEST
    ) : SharedFeatureMarker

    override fun createInitialViewData(): ViewData =
        ViewData()

    override fun createReducer(): (ViewData, Action) -> ViewData = { viewData, action ->
        when (action) {
            is Action.LoadFeeds -> if (viewData.state == State.LOADING_FEEDS) viewData else {
                // Ignored while an initial load is running, so repeated LoadFeeds starts only one
                // request; that request uses the sort type held in the current ViewData.
                bindStream(
                    rxSingle(coroutineDispatcher) {
                        questionFeedUseCase.getQuestionFeed(viewData.sortType)
                    }.map<Action> { Action.FeedsLoaded(it, viewData.sortType) }.onErrorReturn { Action.FeedsLoadFailed }

                )
                viewData.copy(state = State.LOADING_FEEDS)
            }
            is Action.FeedsLoaded -> if (action.sortType != viewData.sortType) viewData else viewData.copy(state = State.FEEDS_LOADED, feeds = action.feeds)
            is Action.FeedsLoadFailed -> viewData.copy(state = State.FEEDS_LOAD_FAILED)
            is Action.LoadMore -> if (viewData.state == State.LOADING_FEEDS_MORE || viewData.state == State.LOADING_FEEDS) viewData else {
                val nextUrl = viewData.feeds.paging?.next
                // A null paging, a null next or a blank next all mean there is no further page, so
                // no request is sent and the state becomes END_OF_FEEDS.
                if (nextUrl.isNullOrBlank()) {
                    viewData.copy(state = State.END_OF_FEEDS)
                } else {
                    // The page is fetched by its next value and tagged with the sort type at
                    // request time; on arrival its data is appended to the current list, so 20
                    // items shown plus 10 fetched gives 30.
                    bindStream(
                        rxSingle(coroutineDispatcher) {
                            questionFeedUseCase.getQuestionFeedById(nextUrl)
                        }.map<Action> { Action.FeedsLoadedMore(it, viewData.sortType) }
                            .onErrorReturn { Action.FeedsLoadMoreFailed }
                    )
                    viewData.copy(state = State.LOADING_FEEDS_MORE)
                }
            }
            is Action.FeedsLoadedMore -> if (action.sortType != viewData.sortType) viewData else viewData.copy(
                state = State.FEEDS_LOADED_MORE,
                feeds = action.feeds.copy(
                    data = viewData.feeds.data?.plus(action.feeds.data ?: listOf())
                )
            )
            is Action.FeedsLoadMoreFailed -> viewData.copy(state = State.FEEDS_LOAD_MORE_FAILED)
            is Action.SortTypeChanged -> {
                // Unlike LoadFeeds, this has no state guard: it always fetches and clears the
                // current feeds, and any earlier in-flight result tagged with the old sort is
                // discarded when it arrives.
                bindStream(
                    rxSingle(coroutineDispatcher) {
                        questionFeedUseCase.getQuestionFeed(action.sortType)
                    }.map<Action> { Action.FeedsLoaded(it, action.sortType) }.onErrorReturn { Action.FeedsLoadFailed }

                )
                viewData.copy(
                    state = State.LOADING_FEEDS,
                    feeds = QnaFeeds(),
                    sortType = action.sortType
                )
            }
        }
    }
}
