/*
 * Keeps the signed-in user's written reviews in Mavericks state and covers the first load, paging
 * through a next URL, deletion and per-review description expansion. It also listens on the shared
 * ReviewEvent subject: a Create event reloads the whole list, and an Update event patches the
 * matching entry in place. Each network action first checks its own async field and skips the call
 * while that field is Loading. loadMore runs only after initialize has succeeded.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.review.UpdateReviewResponse
import com.tortefen.openapi.webapi.model.GetMyReviewsV1200ResponseStyle
import com.tortefen.openapi.webapi.model.GetMyReviewsV1200ResponseText
import com.tortefen.openapi.webapi.model.Media
import com.tortefen.openapi.webapi.model.VideoFiles
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.math.max

class MyReviewWrittenListViewModel(
    initialState: MyReviewWrittenListState,
    private val reviewRepository: ReviewRepository,
) : MvRxViewModel<MyReviewWrittenListState>(initialState) {

    init {
        // A newly created review triggers a full reload rather than a local insert. Both
        // subscriptions are disposed when the view model is cleared.
        ReviewEvent.subject.ofType(ReviewEvent.Create::class.java)
            .subscribeBy {
                initialize()
            }
            .disposeOnClear()
        ReviewEvent.subject.ofType(ReviewEvent.Update::class.java)
            .subscribeBy { update ->
                updateReview(update.updateReviewResponse)
            }
            .disposeOnClear()
    }

    private fun updateReview(updateReview: UpdateReviewResponse) = viewModelScope.launch {
        try {
            setState {
                // If reviewList is null it stays null. Only entries whose id matches the update
                // are rebuilt, and every other entry is returned as is.
                val reviews = this.reviewList?.map {
                    if (it.id != updateReview.id) return@map it
                    val answers = updateReview.answers
                    // Converts the response's media into the list's Media model. A null style in
                    // the update sets the review's style to null.
                    val updateStyle = updateReview.style?.let { updateStyle ->
                        GetMyReviewsV1200ResponseStyle(
                            id = updateStyle.id,
                            media = updateStyle.media.mapNotNull { media ->
                                when (media) {
                                    is Video -> {
                                        // A video is kept only when it has both a cover and an
                                        // "hls" entry in files. Otherwise mapNotNull drops it, as
                                        // it drops any media type other than Video and Picture.
                                        media.cover?.let { cover ->
                                            media.files?.get("hls")?.let { hlsFile ->
                                                Media(
                                                    video = com.tortefen.openapi.webapi.model.Video(
                                                        id = media.id.toInt(),
                                                        cover = com.tortefen.openapi.webapi.model.Picture(
                                                            id = cover.id,
                                                            originalWidth = cover.originalWidth,
                                                            originalHeight = cover.originalHeight
                                                        ),
                                                        duration = media.duration.toInt(),
                                                        files = VideoFiles(hlsFile)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    is Picture -> Media(
                                        picture = com.tortefen.openapi.webapi.model.Picture(
                                            id = media.id,
                                            originalWidth = media.originalWidth,
                                            originalHeight = media.originalHeight
                                        )
                                    )
                                    else -> null
                                }
                            }
                        )
                    }
                    // The whole text object is replaced, and only description is carried over from
                    // the update.
                    val text = GetMyReviewsV1200ResponseText(description = updateReview.description)
                    it.copy(
                        answers = answers,
                        style = updateStyle,
                        text = text,
                        rating = updateReview.rating
                    )
                }
                copy(reviewList = reviews)
            }
        } catch (e: Exception) {
            // On failure the exception is printed and the state is left unchanged.
            e.printStackTrace()
        }
    }

    fun deleteReview(reviewId: Int, isReviewPage: Boolean) = viewModelScope.launch {
        val state = awaitState()
        // Skips a second delete while one is still in flight.
        if (state.deleteAsync is Loading) return@launch

        setState { copy(deleteAsync = Loading()) }

        try {
            reviewRepository.deleteReview(reviewId)
            // The Delete event is sent only after the repository call returns without throwing,
            // and before the local list changes.
            ReviewEvent.subject.onNext(ReviewEvent.Delete(reviewId, isReviewPage))

            setState {
                // Removes the deleted review locally instead of refetching. total drops by one, so
                // 5 becomes 4, and a null total stays null.
                copy(
                    deleteAsync = Success(Unit),
                    reviewList = reviewList?.filter { it.id != reviewId },
                    total = total?.let { max(0, it - 1) }  //if total == 0, set total as 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure reviewList and total keep their old values.
            setState { copy(deleteAsync = Fail(e)) }
        }
    }

    fun initialize() = viewModelScope.launch {
        val state = awaitState()
        // Skips the call while a load is already running.
        if (state.initializeAsync is Loading) return@launch

        setState { copy(initializeAsync = Loading()) }

        try {
            // A successful response replaces the list, nextUrl and total outright. loadMoreAsync
            // is not reset here.
            val response = reviewRepository.getMyReviewWrittenList()

            setState {
                copy(
                    initializeAsync = Success(response),
                    reviewList = response.goodsReviews,
                    nextUrl = response.paging.next,
                    total = response.total?.count
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(initializeAsync = Fail(e)) }
        }
    }

    fun loadMore() = viewModelScope.launch {
        val state = awaitState()
        // Paging needs a successful first load and no page request already in flight.
        if (state.initializeAsync !is Success || state.loadMoreAsync is Loading) return@launch

        // A null or blank next URL means there are no more pages, so the method returns without
        // touching state.
        val next = state.nextUrl.takeUnless { it.isNullOrBlank() } ?: return@launch

        setState { copy(loadMoreAsync = Loading()) }

        try {
            val response = reviewRepository.getMyReviews(next)

            // Appends the new page to the current list. total is not changed here, and a null
            // reviewList stays null.
            setState {
                copy(
                    loadMoreAsync = Success(Unit),
                    reviewList = reviewList?.plus(response.goodsReviews),
                    nextUrl = response.paging.next
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(loadMoreAsync = Fail(e)) }
        }
    }

    /**
     * Records, per review id, whether its description is expanded. Calling it again for the same
     * id overwrites the earlier flag.
     */
    fun setReviewSelected(reviewId: Int, isSelected: Boolean) {
        setState {
            // Copies the map first so the new state gets its own instance and the previous state's
            // map is left untouched.
            val reviewExpandedMap = descriptionExpandedMap.toMutableMap().also {
                it[reviewId] = isSelected
            }
            copy(descriptionExpandedMap = reviewExpandedMap)
        }
    }

    companion object : MvRxViewModelFactory<MyReviewWrittenListViewModel, MyReviewWrittenListState>(MyReviewWrittenListViewModel::class)
}
