/*
 * Holds the MvRx state for loading reviewable goods page by page. The first load and later pages
 * are tracked as separate Async requests, loaded items build up in one list, and nextUrl holds the
 * address of the following page. Only the three navigation fields come from Arguments.
 */
package com.tortefen.android.feature.upload.mvrx.review

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Reviewable
import kotlinx.android.parcel.Parcelize

/**
 * A MvRx state which indicates the current progress about getting reviewable
 */
data class ReviewUploadState(
    val initialRequest: Async<GetReviewableOptions200V1Response> = Uninitialized,
    val loadMoreRequest: Async<GetReviewableOptions200V1Response> = Uninitialized,
    val reviewableGoodsList: List<GetReviewableOptions200V1Reviewable> = emptyList(),
    val total: Int = 0,
    val receivableTotalDanchu: Int = 0,
    val nextUrl: String? = null,
    val previousScreen: String? = null,
    val medium: String? = null,
    val description: String? = null
) : MvRxState {

    /**
     * Builds the starting state from the parcelled screen arguments, leaving requests
     * Uninitialized, the list empty and the counts at zero.
     */
    constructor(args: Arguments) : this(
        previousScreen = args.previousScreen,
        medium = args.medium,
        description = args.description
    )

    @Parcelize
    data class Arguments(
        val previousScreen: String? = null,
        val medium: String? = null,
        val description: String? = null
    ) : Parcelable
}
