/*
 * Holds the style guide screen's state and updates it from coroutines in viewModelScope.
 * initialFetch loads topics, the first page of the pgc list and the notification subscription
 * state in parallel; after that, keyword changes replace the pgc list and paging appends to it.
 * changeKeyword and loadMorePgcList share latestJob, so each one cancels and waits for the
 * previous job before it starts its own request. changeKeyword does nothing while initialRequest
 * still reports shouldLoad, and paging needs initialRequest to be Success. Subscribing and
 * unsubscribing set isSubscribing before the call and restore it if the call throws.
 */
package com.tortefen.android.feature.styleguide

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.CommunityRepository
import com.tortefen.android.repository.NotificationRepository
import com.tortefen.network.model.notification.NotificationConfiguration
import com.tortefen.network.model.styleguide.StyleGuidePgcList
import com.tortefen.network.model.styleguide.StyleGuideTopics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class StyleGuideViewModel(
    initialState: StyleGuideState,
    private val communityRepository: CommunityRepository,
    private val notificationRepository: NotificationRepository
) : MvRxViewModel<StyleGuideState>(initialState) {

    /**
     * Holds the latest keyword-change or load-more job; each new one is cancelled and joined
     * before it is replaced.
     */
    private var latestJob: Job? = null

    fun initialFetch() = viewModelScope.launch {
        val state = awaitState()
        // Skips the fetch once the request is loading or has succeeded, so repeated calls do not
        // refetch.
        if (state.initialRequest.shouldLoad.not()) {
            return@launch
        } else {
            setState { copy(initialRequest = Loading()) }
        }
        // Each request catches its own exception and returns an empty default, so one failed call
        // does not cancel its sibling async calls or the parent launch.
        val asyncTopics = async {
            try {
                communityRepository.getStyleGuideTopics()
            } catch (e: Exception) {
                StyleGuideTopics()
            }
        }
        val asyncPgcList = async {
            try {
                communityRepository.getStyleGuidePgcList()
            } catch (e: Exception) {
                StyleGuidePgcList()
            }
        }
        val asyncConfiguration = async {
            try {
                notificationRepository.getNotificationConfiguration("style_guide_new_contents")
            } catch (e: Exception) {
                NotificationConfiguration()
            }
        }

        val topics = asyncTopics.await()
        val pgcList = asyncPgcList.await()
        val configuration = asyncConfiguration.await()

        // Fails only when both lists come back empty. For example, if the topics call throws but
        // the pgc list has items, the result is Success with an empty topic list. The subscription
        // state is stored in either case.
        if (topics.topics.isEmpty() && pgcList.data.isEmpty()) {
            setState {
                copy(
                    initialRequest = Fail(error = Exception("Fail to Style Guide initial Fetch")),
                    isSubscribing = configuration.subscribingState
                )
            }
        } else {
            setState {
                copy(
                    initialRequest = Success(Unit),
                    topics = topics.topics,
                    pgcList = pgcList.data,
                    pgcNextUrl = pgcList.paging?.next,
                    isSubscribing = configuration.subscribingState
                )
            }
        }
    }

    fun changeKeyword(keywordId: Int) = viewModelScope.launch {
        val lastJob = latestJob
        lastJob?.cancelAndJoin()
        latestJob = launch {
            val state = awaitState()
            if (state.initialRequest.shouldLoad) {
                return@launch
            }
            try {
                // Toggles the keyword filter. With keywordId 3, tapping 3 clears both the keyword
                // and the topic to null; tapping 5 sets keyword 5 and copies focusedTopicId into
                // topicId.
                val isSelectedNewKeyword = state.keywordId == null || state.keywordId != keywordId
                val newKeywordId = if (isSelectedNewKeyword) keywordId else null
                val newTopicId = if (isSelectedNewKeyword) state.focusedTopicId else null
                setState {
                    copy(
                        pgcListRequest = Loading(),
                        topicId = newTopicId,
                        keywordId = newKeywordId
                    )
                }
                // CancellationException is rethrown so that a newer changeKeyword call stops this
                // job instead of recording it as Fail.
                val newResult = try {
                    Success(communityRepository.getStyleGuidePgcList(newKeywordId))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    Fail(error = e)
                }
                if (newResult is Success) {
                    val pgcList = newResult.invoke()
                    setState {
                        copy(
                            pgcListRequest = newResult,
                            pgcList = pgcList.data,
                            pgcNextUrl = pgcList.paging?.next
                        )
                    }
                } else {
                    setState {
                        copy(pgcListRequest = newResult)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setState {
                    copy(pgcListRequest = Fail(error = e))
                }
            }
        }
    }

    fun loadMorePgcList() = viewModelScope.launch {
        val state = awaitState()
        val pgcNextUrl = state.pgcNextUrl
        if (pgcNextUrl.isNullOrBlank()) {
            return@launch
        }
        // Pages only after both the initial load and the current list load have succeeded, and not
        // while another load-more is still in flight.
        if (state.initialRequest !is Success ||
            state.pgcListRequest !is Success ||
            state.pgcListLoadMoreRequest is Loading
        ) {
            return@launch
        }
        setState { copy(pgcListLoadMoreRequest = Loading()) }
        val lastJob = latestJob
        // Cancels and waits for any pending keyword change or earlier load-more before the new
        // page is requested.
        lastJob?.cancelAndJoin()
        try {
            latestJob = launch {
                val newResult = try {
                    // pgcNextUrl is passed as is; request errors become Fail inside the child job.
                    Success(communityRepository.getStyleGuidePgcListByTopic(pgcNextUrl))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Fail(error = e)
                }
                if (newResult is Success) {
                    val pgcList = newResult.invoke()
                    setState {
                        copy(
                            pgcListLoadMoreRequest = newResult,
                            pgcList = state.pgcList + pgcList.data,
                            pgcNextUrl = pgcList.paging?.next
                        )
                    }
                } else {
                    setState {
                        copy(pgcListLoadMoreRequest = newResult)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState {
                copy(pgcListLoadMoreRequest = Fail(error = e))
            }
        }
    }

    fun subscribeStyleGuide() = viewModelScope.launch {
        // Shows the user as subscribed right away and resets the flag only if the subscribe call
        // throws.
        setState { copy(isSubscribing = true) }
        val isSuccess = try {
            notificationRepository.subscribe("style_guide_new_contents")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (isSuccess.not()) {
            setState { copy(isSubscribing = false) }
        }
    }

    fun selectTopicId(topicId: Int) {
        setState {
            // Selecting the focused topic again clears it; any other id becomes the focus.
            copy(focusedTopicId = if (focusedTopicId != topicId) topicId else null)
        }
    }

    fun unsubscribeStyleGuide() = viewModelScope.launch {
        // Shows the user as unsubscribed right away and restores the flag if the unsubscribe call
        // throws.
        setState { copy(isSubscribing = false) }
        val isSuccess = try {
            notificationRepository.unsubscribe("style_guide_new_contents")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (isSuccess.not()) {
            setState { copy(isSubscribing = true) }
        }
    }

    /**
     * Companion factory that the Mavericks framework uses to create this view model together with
     * its state.
     */
    companion object : MvRxViewModelFactory<StyleGuideViewModel, StyleGuideState>(
        StyleGuideViewModel::class
    )
}
