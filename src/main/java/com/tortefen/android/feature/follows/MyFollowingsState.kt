package com.tortefen.android.feature.follows

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.user.User

/**
 * My page's following tab: a few followed brands (all of them behind "view all"), then the
 * followed users page by page.
 */
data class MyFollowingsState(
    val fetchAllRequest: Async<Unit> = Uninitialized,
    val fetchNextUsersRequest: Async<PagingApiResponse<User>> = Uninitialized,
    val followingBrands: List<Brand> = emptyList(),
    val brandIdToUnreadProductCount: Map<String, Int> = emptyMap(),
    val viewAllBrandsButtonEnabled: Boolean = false,
    val followingUsers: List<User> = emptyList(),
    val nextUsersUrl: String? = null
) : MvRxState
