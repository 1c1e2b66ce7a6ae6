/*
 * Gives UserListPresenter a first page from getOldFollowers(userId) and later pages from
 * getUsers(nextUrl), the same paging call that FollowerListFetcher uses.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.UserList
import io.reactivex.Single

class FollowingListFetcher : UserListPresenter() {
    override fun getLoadMoreUsers(nextUrl: String): Single<UserList> = apiServiceManager.getUsers(nextUrl)
    override fun getLoadUsers(userId: String): Single<UserList> = apiServiceManager.getOldFollowers(userId)
}
