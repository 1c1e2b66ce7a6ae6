/*
 * Loads a paged list of styles into StyleListState. initialFetch stores the first page, nextFetch
 * follows paging.next and appends its items, and deleteStyle removes a deleted item locally. Each
 * fetch has its own Async field, which blocks overlapping calls and records failures, and
 * nextFetch waits on a successful first page.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.user.BodySpec
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StyleListViewModel(
    initialState: StyleListState,
    private val apiServiceManager: ApiServiceManager,
    private val deleteStyleUseCase: DeleteStyleUseCase,
) : MvRxViewModel<StyleListState>(initialState) {

    companion object :
        MvRxViewModelFactory<StyleListViewModel, StyleListState>(StyleListViewModel::class)

    fun deleteStyle(styleId: String) {
        /**
         * The style is dropped from the loaded list by id only on success. Loading and failure
         * leave the state as it is, and nothing changes while styles is null.
         */
        execute(deleteStyleUseCase.deleteStyle(styleId)) { request ->
            when (request) {
                is Success -> copy(styles = styles?.let { list -> list.copy(data = list.data.filter { it.id != styleId }) })
                else -> this
            }
        }
    }

    fun initialFetch(spec: BodySpec? = null): Job = viewModelScope.launch {
        try {
            val currentState = awaitState()
            if (currentState.getStylesRequest is Loading) return@launch

            setState { copy(getStylesRequest = Loading()) }

            // The body spec filter is only applied when the similar-user filter is on
            val apiUrl = if (spec != null && currentState.isSimilarUserFilterEnabled) {
                spec.withQueryParameters(currentState.apiUrl)
            } else {
                currentState.apiUrl
            }

            val styles = apiServiceManager.getStyleContentsPage(apiUrl)
            // Replaces the whole list, so a refetch discards pages added by nextFetch.
            setState {
                copy(
                    getStylesRequest = Success(styles),
                    styles = styles
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure keeps the previously loaded styles and only marks the request as Fail.
            setState { copy(getStylesRequest = Fail(e)) }
        }
    }

    fun nextFetch(): Job = viewModelScope.launch {
        try {
            val currentState = awaitState()
            // No loaded page, or a page with no next link, ends pagination here.
            val nextUrl = currentState.styles?.paging?.next ?: return@launch
            // For example, nothing happens while initialFetch is Loading or Fail, or while another
            // next page is loading.
            if (currentState.getStylesRequest !is Success || currentState.getNextStylesRequest is Loading) return@launch

            setState { copy(getNextStylesRequest = Loading()) }

            val styles = apiServiceManager.getStyleContentsPage(nextUrl)
            // With 20 loaded items and a 20-item page, the list becomes 40 items. Total and paging
            // come from the new page, so paging.next advances.
            setState {
                copy(
                    getNextStylesRequest = Success(styles),
                    styles = this.styles?.let { it ->
                        it.copy(
                            data = it.data.plus(styles.data),
                            total = styles.total,
                            paging = styles.paging
                        )
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Loaded items stay, and a later nextFetch can retry because the status is no longer
            // Loading.
            setState { copy(getNextStylesRequest = Fail(e)) }
        }
    }

    fun setSimilarUserFilterEnabled(enabled: Boolean) {
        // The flag only changes the URL on the next initialFetch call. Items that are already
        // loaded are not refetched.
        setState {
            copy(isSimilarUserFilterEnabled = enabled)
        }
    }

    fun setViewMode(viewMode: ThumbnailType) {
        setState {
            copy(viewMode = viewMode)
        }
    }
}
