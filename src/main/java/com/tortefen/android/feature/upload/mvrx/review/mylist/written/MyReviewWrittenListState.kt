/*
 * Immutable MvRx state for the written-review list. It holds request statuses for the first load,
 * load-more and delete, plus the loaded reviews, expansion flags keyed by Int, the next-page URL
 * and a total. Every field has a default, so the state can be built with no arguments.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.openapi.webapi.model.GetMyReviewsV1200Response
import com.tortefen.openapi.webapi.model.GetMyReviewsV1200ResponseReview

data class MyReviewWrittenListState(
    val initializeAsync: Async<GetMyReviewsV1200Response> = Uninitialized,
    val loadMoreAsync: Async<Unit> = Uninitialized,
    val deleteAsync: Async<Unit> = Uninitialized,
    val reviewList: List<GetMyReviewsV1200ResponseReview>? = null,
    val descriptionExpandedMap: Map<Int, Boolean> = emptyMap(),
    val nextUrl: String? = null,
    val total: Int? = null
) : MvRxState
