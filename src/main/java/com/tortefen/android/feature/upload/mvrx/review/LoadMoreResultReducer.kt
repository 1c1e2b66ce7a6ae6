/*
 * Adds a further page to the reviewable list and moves nextUrl to that page's next link. Any
 * result other than Success only records loadMoreRequest.
 */
package com.tortefen.android.feature.upload.mvrx.review

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response

class LoadMoreResultReducer(private val state: ReviewUploadState) : (ReviewUploadState, Async<GetReviewableOptions200V1Response>) -> ReviewUploadState {
    override fun invoke(receiver: ReviewUploadState, result: Async<GetReviewableOptions200V1Response>): ReviewUploadState {
        return if (result is Success) receiver.copy(
            loadMoreRequest = result,
            reviewableGoodsList = state.reviewableGoodsList + result().reviewableList,
            nextUrl = result().paging.next
        ) else receiver.copy(loadMoreRequest = result)
    }
}
