/*
 * Fetches a user by id and, for anyone other than the signed-in user, pairs it with whether they
 * are followed. The follow lookup is combined with zip, and the user's own profile gets a null
 * flag.
 */
package com.tortefen.android.feature.feed

import app.user.store.UserStore
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.user.User
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class UserFollowLoader(
    private val apiServiceManager: ApiServiceManager,
    private val repository: MeRepository,
    private val userStore: UserStore
) {

    fun loadUserFollowState(userId: Int): Single<Pair<User, Boolean?>> {
        val userSource = apiServiceManager.getUserById(userId)
        val me = userStore.state.user
        // With no signed-in user this is false, so the follow lookup still runs.
        val isSignedInUser = me?.id == userId
        // No follow state is looked up for the signed-in user's own profile
        val followSource: Single<Pair<User, Boolean?>> = if (isSignedInUser) {
            userSource.map { Pair(it, null) }
        } else {
            // Errors become false so a failed lookup does not fail the zipped user result.
            val followSource = repository.isFollowing(userId)
                .onErrorReturnItem(false)
            userSource.zipWith(followSource)
        }
        return followSource
    }
}
