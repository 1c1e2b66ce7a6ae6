/*
 * Holds the state of the reviewable-items screen. initialFetch requests the first page and passes
 * the result to InitialFetchResultReducer. loadMore then requests the page named by nextUrl and
 * appends it through LoadMoreResultReducer. loadMore does nothing until the initial fetch has
 * succeeded.
 */
package com.tortefen.android.feature.upload.mvrx.review

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ReviewRepository

class ReviewUploadViewModel(
    initialState: ReviewUploadState,
    private val reviewRepository: ReviewRepository
) : MvRxViewModel<ReviewUploadState>(initialState) {

    companion object : MvRxViewModelFactory<ReviewUploadViewModel, ReviewUploadState>(ReviewUploadViewModel::class)

    fun initialFetch() = withState { state ->
        if (state.initialRequest.shouldLoad) {
            suspend { reviewRepository.getMyReviewPossibleList() }.execute(reducer = InitialFetchResultReducer)
        }
    }

    fun loadMore() = withState { state ->
        if (state.initialRequest is Success && state.loadMoreRequest !is Loading && state.nextUrl.isNullOrBlank().not()) {
            // The state captured here is the base list the reducer appends the new page to.
            suspend { reviewRepository.getReviewableOptions(state.nextUrl) }.execute(reducer = LoadMoreResultReducer(state))
        }
    }
}
