/*
 * Holds the MvRx state for one brand's follower list: the status of the latest follower request,
 * the followers gathered, the next page URL and the total count.
 */
package com.tortefen.android.feature.follows

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.user.User

data class BrandFollowersState(
    val brandId: String,
    val fetchFollowersRequest: Async<PagingApiResponse<User>> = Uninitialized,
    val followers: List<User> = emptyList(),
    val nextUrl: String? = null,
    val totalCount: Int? = null
) : MvRxState {

    /**
     * Builds the initial state from the brand ID alone, so every other field keeps its default.
     */
    constructor(brandId: String) : this(brandId, Uninitialized)

}
