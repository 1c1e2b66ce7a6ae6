/*
 * Turns typed keywords into brand search results through a reducer. RequestSearch and ClearSearch
 * update the view data and push the keyword into keywordStream, and its pipeline then loads
 * recommended brands or repository matches. That pipeline dispatches NotifySearchResult back into
 * the same reducer, which applies a result only if its keyword still equals the current one. The
 * subscription runs from construction until onCleared disposes it.
 */
package com.tortefen.android.feature.search.brand

import android.annotation.SuppressLint
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.SearchRepository2
import com.tortefen.common.IdUtils
import com.tortefen.network.model.search.SearchOverview
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class BrandSearchViewModel(
    private val repository: SearchRepository2,
    private val recommendedBrandProvider: RecommendedBrandProvider
) : ActionViewModel<BrandSearchViewModel.Action, BrandSearchViewModel.ViewData>() {

    /**
     * Serialized so that onNext calls from different threads reach the pipeline one at a time.
     */
    private val keywordStream: Subject<String> = PublishSubject.create<String>().toSerialized()

    /**
     * switchMapSingle drops an unfinished lookup when a newer keyword arrives. onErrorReturn turns
     * a failed lookup into an empty list, so the stream keeps running, and retry resubscribes
     * after any other error.
     */
    private val disposable = keywordStream
        .distinctUntilChanged()
        .debounce(200, TimeUnit.MILLISECONDS) // search only after typing pauses for 200 milliseconds
        .switchMapSingle { keyword ->
            // an empty keyword shows the recommended brands instead of search results
            (if (keyword.isEmpty()) recommendedBrandProvider.getRecommendedBrands()
                else repository.findBrands(keyword, false, Int.MAX_VALUE))
                .onErrorReturn { emptyList() }
                .map { Action.SearchResultAction.NotifySearchResult(keyword, it) }
        }
        .retry()
        .subscribeBy(onNext = { dispatch(it) })

    override fun createInitialViewData(): ViewData =
        ViewData()

    @SuppressLint("DefaultLocale")
    override fun createReducer(): (ViewData, Action) -> ViewData = { viewData, action ->
        when (action) {
            is Action.RequestSearch -> viewData.copy(isSearching = viewData.isSearching || action.keyword != viewData.keyword, keyword = action.keyword).also {
                keywordStream.onNext(action.keyword)
            }

            is Action.ClearSearch -> viewData.copy(isSearching = viewData.isSearching || viewData.keyword != IdUtils.emptyString(), keyword = IdUtils.emptyString()).also {
                keywordStream.onNext(IdUtils.emptyString())
            }

            is Action.SearchResultAction.NotifySearchResult ->
                if (action.keyword == viewData.keyword)
                    viewData.copy(isSearching = false, keyword = action.keyword, searchResult = action.searchResult)
                else
                    viewData.copy(isSearching = false)
        }
    }

    override fun onCleared() {
        // Disposed before super.onCleared so that the pipeline dispatches nothing after clearing.
        disposable.dispose()
        super.onCleared()
    }

    sealed class Action {
        data class RequestSearch(val keyword: String) : Action()

        object ClearSearch: Action()

        sealed class SearchResultAction : Action() {
            data class NotifySearchResult(val keyword: String, val searchResult: List<SearchOverview>) : SearchResultAction()
        }
    }

    data class ViewData(
        val isSearching: Boolean = false,
        val keyword: String = IdUtils.emptyString(),
        val searchResult: List<SearchOverview> = emptyList()
    ) : SharedFeatureMarker
}
