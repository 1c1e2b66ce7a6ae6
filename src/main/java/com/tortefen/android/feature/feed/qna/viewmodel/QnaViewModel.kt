/*
 * Holds the question feed for a Q&A screen and keeps it in sync with style events from elsewhere
 * in the app. fetch loads the first page for the current sort type, and fetchNext appends further
 * pages by following the stored next link, so fetch must succeed before paging works. Like,
 * unlike, comment and delete events patch or drop items by id, and newly created styles go on top
 * of a newest-first feed. Both event subscriptions are disposed when the view model is cleared.
 */
package com.tortefen.android.feature.feed.qna.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.qna.SortType
import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.style.BaseStyle

class QnaViewModel constructor(
    initialState: QnaState,
    myRepository: MeRepository,
    private val getQuestionFeedUseCase: GetQuestionFeedUseCase
) : MvRxViewModel<QnaState>(initialState) {
    init {
        StyleEvent.stream
            .subscribe {
                // Events other than like, unlike, comment upload and delete are ignored; likes and
                // unlikes share one handler because it copies whatever count the event's style
                // carries.
                when (it) {
                    is StyleEvent.StyleLiked -> this.updateLikeCount(it.style)
                    is StyleEvent.StyleUnliked -> this.updateLikeCount(it.style)
                    is StyleEvent.StyleCommentUpload -> this.updateCommentCount(it.style)
                    is StyleEvent.StyleDeleted -> this.removeStyle(it.styleId)
                    else -> Unit
                }
            }
            .disposeOnClear()

        myRepository.styleCreatedStream
            .subscribe { style -> this.prependStyle(style) }
            .disposeOnClear()
    }

    fun fetch(refresh: Boolean = false) = withState {
        val currentState = it

        // Without refresh, this only runs when nothing has loaded yet or the last fetch failed, so a
        // plain call never starts a second request while one is loading.
        if (!refresh && !currentState.fetchRequest.shouldLoad)
            return@withState

        suspend { getQuestionFeedUseCase.getQuestionFeed(it.sortType) }.execute {
            // Loading and failed results reach the else branch and only replace fetchRequest, so
            // the list already shown stays in place.
            if (it is Success) {
                val feeds = it()

                // A success replaces the whole list rather than appending, turns missing data into
                // an empty list, and stores the paging link that fetchNext follows.
                currentState.copy(
                    fetchRequest = it, questionFeeds = feeds.data
                        ?: listOf(), total = feeds.total, nextUrl = feeds.paging?.next
                )
            } else {
                currentState.copy(fetchRequest = it)
            }
        }
    }

    fun fetchNext() = withState {
        val currentState = it

        // Paging stops when there is no next link, a page is already loading, or the first page
        // has not loaded successfully.
        if (currentState.nextUrl == null || currentState.fetchNextRequest is Loading || currentState.fetchRequest !is Success) {
            return@withState
        }

        suspend { getQuestionFeedUseCase.getQuestionFeedById(currentState.nextUrl) }.execute {
            // If the sort type changed while the page loaded, say NEWEST when requested but
            // another type on arrival, the page is dropped and only the request result is
            // recorded.
            if (it is Success && sortType == currentState.sortType) {
                // Appends the new page to the current list. A null next link ends paging.
                copy(
                    fetchNextRequest = it,
                    questionFeeds = questionFeeds
                        .plus(
                            it().data
                                ?: listOf()
                        ), nextUrl = it().paging?.next
                )
            } else {
                copy(fetchNextRequest = it)
            }
        }
    }

    /**
     * Only the sort type changes here; the list, paging link and request states are left as they
     * are.
     */
    fun updateSortType(sortType: SortType) {
        setState {
            copy(sortType = sortType)
        }
    }

    /**
     * Only the item whose id matches gets the event's comment count; its other fields keep their
     * current values.
     */
    private fun updateCommentCount(newStyle: BaseStyle) {
        setState {
            val currentFeeds = questionFeeds.map { feed ->
                if (feed.id == newStyle.id) {
                    feed.copy(commentCount = newStyle.commentCount)
                } else {
                    feed
                }
            }

            copy(questionFeeds = currentFeeds)
        }
    }

    private fun updateLikeCount(newStyle: BaseStyle) {
        setState {
            val currentFeeds = questionFeeds.map { feed ->
                if (feed.id == newStyle.id) {
                    feed.copy(likeCount = newStyle.likeCount)
                } else {
                    feed
                }
            }

            copy(questionFeeds = currentFeeds)
        }
    }

    /**
     * Keeps every item whose id differs from styleId, so an id not in the list leaves the feed as
     * it was.
     */
    private fun removeStyle(styleId: String) = withState {
        val currentState = it

        setState {
            val feeds = mutableListOf<BaseStyle>().apply {
                currentState.questionFeeds.forEach { feed ->
                    if (feed.id != styleId) {
                        add(feed)
                    }
                }
            }

            copy(questionFeeds = feeds)
        }
    }

    private fun prependStyle(style: BaseStyle) = withState {
        val currentState = it

        // A newly created style only goes on top when the feed is sorted newest first
        if (currentState.sortType != SortType.NEWEST) return@withState

        // The id check keeps a style from appearing twice when it is already in the feed.
        val alreadyExists = currentState.questionFeeds.find { feed -> feed.id == style.id } != null

        if (!alreadyExists) {
            setState { copy(questionFeeds = listOf(style) + currentState.questionFeeds) }
        }
    }

    companion object : MvRxViewModelFactory<QnaViewModel, QnaState>(QnaViewModel::class)
}
