package com.tortefen.android.feature.follows

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.user.User
import io.reactivex.Single

/** Next page of the signed-in user's followings, from the paging URL of the previous page. */
class NextFollowingUsersLoader(
    private val apiServiceManager: ApiServiceManager
) {
    fun load(nextUrl: String): Single<PagingApiResponse<User>> {
        return apiServiceManager.getNextUsers(nextUrl)
            .map { response -> response.copy(data = response.data.map { it.copy(isFollowedByMe = true) }) }
    }
}
