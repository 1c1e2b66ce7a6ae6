/*
 * Gives UserListPresenter follower pages: it loads the first page with getFollowers(userId) and
 * every later page with getUsers(nextUrl).
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.UserList
import io.reactivex.Single

class FollowerListFetcher : UserListPresenter() {
    override fun getLoadMoreUsers(nextUrl: String): Single<UserList> = apiServiceManager.getUsers(nextUrl)
    override fun getLoadUsers(userId: String): Single<UserList> = apiServiceManager.getFollowers(userId)
}
