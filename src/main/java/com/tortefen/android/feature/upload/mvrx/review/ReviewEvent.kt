/*
 * Models review changes as a closed set of event types. The events travel on one shared
 * PublishSubject in the companion. Subscribers receive only events emitted after they subscribe;
 * no earlier event is replayed.
 */
package com.tortefen.android.feature.upload.mvrx.review

import com.tortefen.network.model.review.UpdateReviewResponse
import io.reactivex.subjects.PublishSubject

sealed class ReviewEvent {
    data class Create(val orderItemOptionId: Int, val type: String?, val thumbnailUrl: String?) : ReviewEvent()
    data class Update(val updateReviewResponse: UpdateReviewResponse) : ReviewEvent()
    data class Delete(val reviewId: Int, val isTextReview: Boolean) : ReviewEvent()
    data class Like(val reviewId: Int) : ReviewEvent()
    data class ClearLike(val reviewId: Int) : ReviewEvent()

    companion object {
        val subject: PublishSubject<ReviewEvent> = PublishSubject.create<ReviewEvent>()
    }
}
