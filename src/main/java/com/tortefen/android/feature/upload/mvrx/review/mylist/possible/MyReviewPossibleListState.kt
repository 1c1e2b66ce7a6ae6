/*
 * Screen state for the list of reviews the user can still write, holding the first-load result,
 * follow-up page loads, accumulated items, next page URL and totals.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Reviewable

data class MyReviewPossibleListState(
    val initializeAsync: Async<GetReviewableOptions200V1Response> = Uninitialized,

    val loadMoreAsync: Async<Unit> = Uninitialized,
    val reviewableList: List<GetReviewableOptions200V1Reviewable>? = null,
    val nextUrl: String? = null,
    val reviewableTotalCount: Int? = null,
    val receivableTotalDanchu: Int? = null
) : MvRxState
