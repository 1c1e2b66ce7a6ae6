/*
 * Fills UploadTypeSelectState with the user's reviewable goods summary from ReviewRepository.
 * initialFetch reads the current state, marks the load as Loading, then stores Success with both
 * totals or Fail with the exception. The companion factory lets Mavericks build this view model
 * from its initial state.
 */
package com.tortefen.android.feature.upload.mvrx

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ReviewRepository
import kotlinx.coroutines.launch

class UploadTypeSelectViewModel(
    initialState: UploadTypeSelectState,
    private val reviewRepository: ReviewRepository
) : MvRxViewModel<UploadTypeSelectState>(initialState) {

    companion object : MvRxViewModelFactory<UploadTypeSelectViewModel, UploadTypeSelectState>(UploadTypeSelectViewModel::class)

    /**
     * Loads the reviewable goods count and receivable danchu if not loaded yet.
     */
    fun initialFetch() =
        viewModelScope.launch {
            val state = awaitState()
            /**
             * shouldLoad holds only for Uninitialized and Fail, so a call made while Loading or
             * after Success does nothing, but a failed load can be retried.
             */
            if (!state.reviewableGoodsInfoAsync.shouldLoad) return@launch

            /**
             * Setting Loading before the request makes an overlapping call return at the
             * shouldLoad check.
             */
            setState { copy(reviewableGoodsInfoAsync = Loading()) }

            try {
                val reviewPossibleList = reviewRepository.getMyReviewPossibleList()
                setState {
                    copy(
                        reviewableGoodsInfoAsync = Success(Unit),
                        reviewableCount = reviewPossibleList.total?.count ?: 0,
                        receivableTotalDanchu = reviewPossibleList.total?.danchu ?: 0
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                setState {
                    copy(reviewableGoodsInfoAsync = Fail(ex))
                }
            }
        }
}
