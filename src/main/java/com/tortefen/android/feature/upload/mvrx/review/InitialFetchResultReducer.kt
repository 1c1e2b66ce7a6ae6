/*
 * Folds the first page of the reviewable-items response into ReviewUploadState. On success it
 * replaces the list, the total count, the receivable danchu total and the next-page URL, with
 * missing totals becoming 0. Any other Async state only updates initialRequest and keeps whatever
 * list data the state already had.
 */
package com.tortefen.android.feature.upload.mvrx.review

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response

object InitialFetchResultReducer : (ReviewUploadState, Async<GetReviewableOptions200V1Response>) -> ReviewUploadState {
    override fun invoke(receiver: ReviewUploadState, result: Async<GetReviewableOptions200V1Response>): ReviewUploadState {
        return if (result is Success) receiver.copy(
                initialRequest = result,
                reviewableGoodsList = result().reviewableList,
                total = result().total?.count ?: 0,
                receivableTotalDanchu = result().total?.danchu ?: 0,
                nextUrl = result().paging.next
        ) else receiver.copy(initialRequest = result)
    }
}
