package com.tortefen.android.feature.follows

import app.user.store.UserStore
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.user.User
import io.reactivex.Single

/** First page of the users the signed-in user follows; all of them are followed by definition. */
class MyFollowingUsersLoader(
    private val userStore: UserStore,
    private val apiServiceManager: ApiServiceManager
) {
    fun load(): Single<PagingApiResponse<User>> {
        val me = userStore.state.user ?: return Single.error(IllegalStateException("not signed in"))
        return apiServiceManager.getFollowUsers(me.id)
            .map { response -> response.copy(data = response.data.map { it.copy(isFollowedByMe = true) }) }
    }
}
