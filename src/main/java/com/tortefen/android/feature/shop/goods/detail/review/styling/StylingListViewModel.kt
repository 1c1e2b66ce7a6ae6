/*
 * Loads a paged list of styles for one goods item into Mavericks state and keeps it in step with
 * the similar-user filter. initialize fetches the first page, loadMore appends later pages by
 * following nextUrl, and the filter watcher in init replaces the list with a fresh first page.
 * Each path builds its URL through buildStylesUrl and reports progress in its own Async field. The
 * stored jobs let a reload cancel the previous reload and any running page load before it fetches.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.user.BodySpec
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class StylingListViewModel(
    initialState: StylingListState,
    private val apiServiceManager: ApiServiceManager
) : MvRxViewModel<StylingListState>(initialState) {

    /**
     * Holds the latest filter reload; each new reload cancels and joins it first, so reloads never
     * overlap.
     */
    private var job: Job? = null
    private var loadMoreJob: Job? = null

    init {
        // Reloads the styles whenever the filter changes, cancelling any request still running.
        onEach(StylingListState::isSimilarUserFilterEnabled) { isSimilarUserFilterEnabled ->
            val previousJob = job
            job = viewModelScope.launch {
                // Joining waits until the old reload has actually stopped, so it cannot write its
                // styles after the new one does.
                previousJob?.cancelAndJoin()
                loadMoreJob?.cancelAndJoin()
                // The inner coroutine is a child of job, so cancelling job also cancels this
                // request and its setState calls.
                launch {
                    // first returns at once if the current state already matches; otherwise it
                    // suspends until initialize finishes with Success or Fail.
                    val state = stateFlow.first { it.initializeAsync !is Loading }
                    // Filter changes during the initial load wait for it to finish; other changes
                    // before initialize succeeds are skipped, as initialize reads the current filter itself.
                    if (state.initializeAsync !is Success) return@launch
                    setState { copy(updateStylesAsync = Loading()) }

                    try {
                        val stylesUrl = buildStylesUrl(state.goodsId, isSimilarUserFilterEnabled, state.bodySpec)
                        // Resets styles, styleTotal and nextUrl, so later loadMore calls follow
                        // the new filter's paging.
                        apiServiceManager.getStyleContentsPage(stylesUrl).let { stylePairPage ->
                            setState {
                                copy(
                                    updateStylesAsync = Success(Unit),
                                    styles = stylePairPage.data,
                                    styleTotal = stylePairPage.total,
                                    nextUrl = stylePairPage.paging?.next
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setState { copy(updateStylesAsync = Fail(e)) }
                    }
                }
            }
        }
    }

    /**
     * For goodsId 42 with the filter off this gives
     * "goods/42/styles?sort=video&withoutReview=true"; a null bodySpec also gives this plain URL
     * even with the filter on.
     */
    private fun buildStylesUrl(goodsId: Int, isSimilarUserFilterEnabled: Boolean, bodySpec: BodySpec?): String {
        val url = "goods/" + goodsId + "/styles?sort=video&withoutReview=true"
        return if (bodySpec != null && isSimilarUserFilterEnabled) bodySpec.withQueryParameters(url) else url
    }

    fun initialize() = viewModelScope.launch {
        val state = awaitState()
        // Repeated calls during a load are ignored, but a call after Success or Fail fetches
        // again.
        if (state.initializeAsync is Loading) return@launch

        setState { copy(initializeAsync = Loading()) }

        val bodySpec = state.bodySpec
        val stylesUrl = buildStylesUrl(state.goodsId, state.isSimilarUserFilterEnabled, bodySpec)

        try {
            apiServiceManager.getStyleContentsPage(stylesUrl).let { stylePairPage ->
                setState {
                    copy(
                        initializeAsync = Success(stylePairPage),
                        styles = stylePairPage.data,
                        styleTotal = stylePairPage.total,
                        nextUrl = stylePairPage.paging?.next
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState {
                copy(initializeAsync = Fail(e))
            }
        }
    }

    /**
     * The launched job is stored in loadMoreJob, so a filter change cancels a page load in progress before
     * reloading.
     */
    fun loadMore() = viewModelScope.launch {
        val state = awaitState()
        // Pages are fetched only after initialize succeeds and while no reload or other page load
        // runs, so one page is not requested twice.
        if (state.initializeAsync !is Success || state.updateStylesAsync is Loading || state.loadMoreAsync is Loading) return@launch
        val nextPageUrl = state.nextUrl
        // A null or blank nextUrl means the last page has been reached.
        if (nextPageUrl.isNullOrBlank()) return@launch

        setState { copy(loadMoreAsync = Loading()) }

        try {
            apiServiceManager.getStyleContentsPage(nextPageUrl).let { stylePairPage ->
                setState {
                    copy(
                        loadMoreAsync = Success(Unit),
                        styles = styles?.plus(stylePairPage.data),
                        nextUrl = stylePairPage.paging?.next
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(loadMoreAsync = Fail(e)) }
        }
    }.also { loadMoreJob = it }

    /**
     * Changing bodySpec alone triggers no reload; the new value is used by the next initialize or
     * filter change.
     */
    fun setBodySpec(bodySpec: BodySpec?) = setState {
        copy(bodySpec = bodySpec)
    }

    /**
     * onEach sees only distinct values, so setting the current value again does not reload.
     */
    fun setFlag(flag: Boolean) = setState {
        copy(isSimilarUserFilterEnabled = flag)
    }

    companion object : MvRxViewModelFactory<StylingListViewModel, StylingListState>(StylingListViewModel::class)
}
