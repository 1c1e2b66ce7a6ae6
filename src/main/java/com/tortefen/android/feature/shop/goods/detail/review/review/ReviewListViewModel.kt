/*
 * Loads a goods item's reviews into ReviewListState and keeps them in step with the user's
 * choices. initialize fetches the first page. Afterwards, changes to the selected review type or
 * the similar-user filter each start a fresh first-page fetch from the watchers in init. Every
 * such fetch first cancels and waits for the job held in loadJob, so one reload cannot overwrite a
 * newer one. loadMore appends further pages by following nextUrl. Every first-page request path
 * comes from buildRequestPath.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.upload.mvrx.shared.ReviewType
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.network.model.user.BodySpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class ReviewListViewModel(
    initialState: ReviewListState,
    private val reviewRepository: ReviewRepository
) : MvRxViewModel<ReviewListState>(initialState) {

    /**
     * The most recent reload job, or a page fetch from loadMore when no reload is active; the next
     * reload cancels it and joins it before reading state.
     */
    private var loadJob: Job? = null

    init {
        onEach(ReviewListState::selectedReviewType) { reviewType ->
            viewModelScope.launch {
                // The previous job is captured before loadJob is replaced, so the new job cancels
                // exactly that one and no other.
                val previousJob = loadJob
                loadJob = launch {
                    previousJob?.cancelAndJoin()
                    // State is read only after the previous job has finished, so goodsId, viewMode
                    // and bodySpec are current; the review type comes from the emitted value, not
                    // from the state.
                    val state = awaitState()
                    // Until initialize succeeds, a watcher run fetches nothing, because the first
                    // page is initialize's job.
                    if (state.initializeAsync !is Success) {
                        return@launch
                    }
                    setState { copy(updateReviewsAsync = Loading()) }
                    try {
                        val requestPath = buildRequestPath(
                            goodsId = state.goodsId,
                            reviewType = reviewType,
                            viewMode = state.viewMode,
                            isSimilarUserFilterEnabled = state.isSimilarUserFilterEnabled,
                            bodySpec = state.bodySpec
                        )

                        val data = reviewRepository.getLatestGoodsReview(requestPath)
                        setState {
                            copy(
                                updateReviewsAsync = Success(Unit),
                                reviews = data.goodsReviews,
                                reviewsTotal = data.total,
                                nextUrl = data.paging.next
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setState { copy(updateReviewsAsync = Fail(e)) }
                    }
                }
            }
        }
        // Same reload flow as the review-type watcher, except that the filter flag is taken from
        // the emitted value and the review type from state.
        onEach(ReviewListState::isSimilarUserFilterEnabled) { isSimilarUserFilterEnabled ->
            viewModelScope.launch {
                val previousJob = loadJob
                loadJob = launch {
                    previousJob?.cancelAndJoin()
                    val state = awaitState()
                    if (state.initializeAsync !is Success) {
                        return@launch
                    }
                    setState { copy(updateReviewsAsync = Loading()) }
                    try {
                        val requestPath = buildRequestPath(
                            goodsId = state.goodsId,
                            reviewType = state.selectedReviewType,
                            viewMode = state.viewMode,
                            isSimilarUserFilterEnabled = isSimilarUserFilterEnabled,
                            bodySpec = state.bodySpec
                        )

                        val data = reviewRepository.getLatestGoodsReview(requestPath)
                        setState {
                            copy(
                                updateReviewsAsync = Success(Unit),
                                reviews = data.goodsReviews,
                                reviewsTotal = data.total,
                                nextUrl = data.paging.next
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setState { copy(updateReviewsAsync = Fail(e)) }
                    }
                }
            }
        }
    }

    /**
     * Fetches the first page and stores the whole response in initializeAsync. Success there
     * unlocks the watchers and loadMore. Only a call made while loading is ignored, so the method
     * can run again after Success or Fail.
     */
    fun initialize() = viewModelScope.launch {
        val state = awaitState()
        if (state.initializeAsync is Loading) {
            return@launch
        }
        setState { copy(initializeAsync = Loading()) }

        try {
            val requestPath = buildRequestPath(
                goodsId = state.goodsId,
                reviewType = state.selectedReviewType,
                viewMode = state.viewMode,
                isSimilarUserFilterEnabled = state.isSimilarUserFilterEnabled,
                bodySpec = state.bodySpec
            )

            val data = reviewRepository.getLatestGoodsReview(requestPath)
            setState {
                copy(
                    initializeAsync = Success(data),
                    reviews = data.goodsReviews,
                    reviewsTotal = data.total,
                    nextUrl = data.paging.next
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(initializeAsync = Fail(e)) }
        }
    }

    /**
     * Returns the launched job so that callers can wait for the page or cancel it.
     */
    fun loadMore(): Job {
        val job = viewModelScope.launch {
            val state = awaitState()

            // Ensure more reviews cannot be fetched if; ...
            when {
                // These checks keep a page from being appended to a list that is missing or is
                // being replaced.
                state.initializeAsync !is Success -> return@launch      // ... not initialized yet, ...
                state.updateReviewsAsync is Loading -> return@launch    // ... already updating, or ...
                state.loadMoreAsync is Loading -> return@launch         // ... already loading more.
            }

            val nextUrlWithToken = state.nextUrl
            // A null or blank nextUrl means the server reported no further page, so nothing is
            // requested.
            if (nextUrlWithToken.isNullOrBlank()) return@launch

            setState { copy(loadMoreAsync = Loading()) }

            try {
                // The next URL is sent as the whole request path, so the type, limit and body-spec
                // parameters come from the server's paging link rather than from buildRequestPath.
                val data = reviewRepository.getLatestGoodsReview(nextUrlWithToken)
                // If reviews is null, plus is skipped and reviews stays null, while nextUrl still
                // advances.
                setState {
                    copy(
                        loadMoreAsync = Success(Unit),
                        reviews = reviews?.plus(data.goodsReviews),
                        nextUrl = data.paging.next
                    )
                }
            } catch (e: CancellationException) {
                // On cancellation, for example by a reload, the page state goes back to
                // Uninitialized instead of Fail, and the exception is rethrown so that the job
                // ends as cancelled.
                setState { copy(loadMoreAsync = Uninitialized) }
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                setState { copy(loadMoreAsync = Fail(e)) }
            }
        }

        // Registering this as loadJob, unless another load is still running, lets a later type or
        // filter change cancel an unfinished page fetch.
        if (loadJob?.isActive != true) loadJob = job
        return job
    }

    /**
     * Only stored here. No watcher observes it, so it first affects the next request path that
     * gets built.
     */
    fun setBodySpec(bodySpec: BodySpec?) {
        setState { copy(bodySpec = bodySpec) }
    }

    fun setItemFlag(reviewId: Int, isDescriptionExpanded: Boolean) {
        // The map is copied so that the new state gets its own instance; a repeated reviewId
        // overwrites the earlier flag.
        setState {
            val newReviewDescriptionExpandedMap =
                reviewDescriptionExpandedMap.toMutableMap().apply {
                    put(reviewId, isDescriptionExpanded)
                }

            copy(reviewDescriptionExpandedMap = newReviewDescriptionExpandedMap)
        }
    }

    /**
     * The init watcher on selectedReviewType reacts to this and reloads the first page.
     */
    fun setSelectedReviewType(reviewType: ReviewType) {
        setState { copy(selectedReviewType = reviewType) }
    }

    /**
     * The init watcher on isSimilarUserFilterEnabled reacts to this and reloads the first page.
     */
    fun setEnabled(isSimilarUserFilterEnabled: Boolean) {
        setState { copy(isSimilarUserFilterEnabled = isSimilarUserFilterEnabled) }
    }

    /**
     * No watcher observes viewMode; it changes the page size only on the next first-page request.
     */
    fun setViewMode(viewMode: ThumbnailType) {
        setState { copy(viewMode = viewMode) }
    }

    /**
     * Builds the first-page path with reviewType and limit parameters. For goodsId 42, STYLE and
     * THUMBNAIL, it is the latest-reviews path for goods 42 with the STYLE code and limit 30.
     */
    private fun buildRequestPath(goodsId: Int, reviewType: ReviewType, viewMode: ThumbnailType, isSimilarUserFilterEnabled: Boolean, bodySpec: BodySpec?): String {
        val requestPath = "api/view/review/v1/goods/$goodsId/latest"
            .appendQueryParameter("reviewType", reviewType.code)
            .appendQueryParameter("limit", getPageSize(reviewType, viewMode).toString())

        // Body-spec parameters are added only when a spec exists and the filter is on; if either
        // is missing, the plain path is used.
        return if (bodySpec != null && isSimilarUserFilterEnabled) {
            bodySpec.withQueryParameters(requestPath)
        } else {
            requestPath
        }
    }

    /**
     * Style reviews shown as thumbnails load 30 per page, everything else 20.
     */
    private fun getPageSize(reviewType: ReviewType, viewMode: ThumbnailType): Int {
        return if (reviewType == ReviewType.STYLE && viewMode == ThumbnailType.THUMBNAIL) 30 else 20
    }

    companion object : MvRxViewModelFactory<ReviewListViewModel, ReviewListState>(ReviewListViewModel::class)
}
