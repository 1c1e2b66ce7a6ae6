package com.tortefen.android.feature.profile

import com.tortefen.network.model.UserList
import io.reactivex.Single

/**
 * The first page queries followers by user ID, and later pages load from the supplied next URL.
 */
class FollowerListFetcher : UserListPresenter() {
    override fun getLoadMoreUsers2(nextUrl: String): Single<UserList> = apiServiceManager.getUserList(nextUrl)
    override fun getLoadUsers2(userId: String): Single<UserList> = apiServiceManager.getFollowers(userId)
}
