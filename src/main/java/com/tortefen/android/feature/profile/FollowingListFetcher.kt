package com.tortefen.android.feature.profile

import com.tortefen.network.model.UserList
import io.reactivex.Single

/**
 * Paging works as for followers; only the first-page call differs and fetches followings instead.
 */
class FollowingListFetcher : UserListPresenter() {
    override fun getLoadMoreUsers2(nextUrl: String): Single<UserList> = apiServiceManager.getUserList(nextUrl)
    override fun getLoadUsers2(userId: String): Single<UserList> = apiServiceManager.getFollowings(userId)
}
