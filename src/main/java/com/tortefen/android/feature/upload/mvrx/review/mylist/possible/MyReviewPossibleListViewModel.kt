/*
 * Keeps the current user's paged list of reviewable items: initialize loads the first page, and
 * loadMore appends the following pages. initialize stores the list, the next-page URL and the
 * totals. loadMore follows that URL only after initialize has succeeded. Review create and delete
 * events from ReviewEvent.subject start initialize again, and each load's Loading state blocks
 * overlapping calls of the same kind.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class MyReviewPossibleListViewModel(
  initialState: MyReviewPossibleListState,
  private val reviewRepository: ReviewRepository
) : MvRxViewModel<MyReviewPossibleListState>(initialState) {

  init {
    // Reload the list whenever a review is created or deleted
    addDisposable(ReviewEvent.subject.ofType(ReviewEvent.Create::class.java).subscribeBy(onNext = { initialize() }))
    addDisposable(ReviewEvent.subject.ofType(ReviewEvent.Delete::class.java).subscribeBy(onNext = { initialize() }))
  }

  fun initialize() = viewModelScope.launch {
    val state = awaitState()
    // A call made while a first-page load is running is dropped, but a reload after success or
    // failure goes ahead.
    if (state.initializeAsync is Loading) return@launch

    setState { copy(initializeAsync = Loading()) }

    try {
      val response: GetReviewableOptions200V1Response = reviewRepository.getMyReviewPossibleList()

      // When total is absent, both counts become null.
      val reviewableTotalCount = response.total?.count
      val receivableTotalDanchu = response.total?.danchu
      with (response) {
        setState {
          copy(
            initializeAsync = Success(response),
            reviewableList = this@with.reviewableList,
            nextUrl = paging.next,
            reviewableTotalCount = reviewableTotalCount,
            receivableTotalDanchu = receivableTotalDanchu
          )
        }
      }
    } catch (error: Exception) {
      error.printStackTrace()
      setState { copy(initializeAsync = Fail(error)) }
    }
  }

  fun loadMore() = viewModelScope.launch {
    val state = awaitState()
    // loadMore needs a loaded first page, because it appends to that list.
    if (state.initializeAsync !is Success || state.loadMoreAsync is Loading) return@launch

    val nextUrl = state.nextUrl
    // A null or blank next URL means there are no more pages.
    if (nextUrl.isNullOrBlank()) return@launch

    setState { copy(loadMoreAsync = Loading()) }

    try {
      val response = reviewRepository.getReviewableOptions(nextUrl)

      // The new items go after the existing ones, and nextUrl moves forward, so each successful
      // call moves one page.
      setState {
        copy(
          loadMoreAsync = Success(Unit),
          reviewableList = reviewableList?.plus(response.reviewableList),
          nextUrl = response.paging.next
        )
      }
    } catch (error: Exception) {
      error.printStackTrace()
      // Only loadMoreAsync changes here; the list and nextUrl stay as they were, so the next call
      // retries the same URL.
      setState { copy(loadMoreAsync = Fail(error)) }
    }
  }

  companion object : MvRxViewModelFactory<MyReviewPossibleListViewModel, MyReviewPossibleListState>(
    MyReviewPossibleListViewModel::class
  )
}
