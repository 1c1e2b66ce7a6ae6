package com.tortefen.android.feature.follows

import app.user.store.UserStore
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.user.User
import io.reactivex.Single

/**
 * Loads the next page of a brand's followers from the paging URL, with the signed-in user's follow
 * status for each follower (null for the signed-in user).
 */
class FollowingUsersPageLoader(
    private val userStore: UserStore,
    private val brandRepository: BrandRepository,
    private val meRepository: MeRepository
) {
    fun loadFollowingUsersPage(nextUrl: String): Single<PagingApiResponse<User>> {
        return brandRepository.getBrandUsersPage(nextUrl)
            .flatMap { response ->
                meRepository.getUserFollowStatuses(response.data.map { it.id })
                    .onErrorReturn { emptyMap() }
                    .map { followings ->
                        val me = userStore.state.user?.id
                        response.copy(data = response.data.map { user ->
                            user.copy(isFollowedByMe = if (user.id == me) null else followings[user.id] ?: false)
                        })
                    }
            }
    }
}
