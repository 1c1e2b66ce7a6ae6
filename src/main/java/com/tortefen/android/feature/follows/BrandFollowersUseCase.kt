/*
 * Loads a brand's followers and marks each one with whether the signed-in user follows them. The
 * repository page goes through attachFollowings, which asks for the follow statuses of all ids on
 * the page in one call and copies them onto the users. The signed-in user gets null instead of a
 * follow state.
 */
package com.tortefen.android.feature.follows

import app.user.store.UserStore
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.user.User
import io.reactivex.Single

class BrandFollowersUseCase(
    private val userStore: UserStore,
    private val brandRepository: BrandRepository,
    private val meRepository: MeRepository
) {
    private fun isCurrentUser(user: User): Boolean {
        val currentUser = userStore.state.user
        return currentUser?.id == user.id
    }

    /**
     * A failed status lookup becomes an empty map, so the page still loads. Every user except the
     * current one then reads as not followed, and ids missing from the map also default to false.
     */
    private fun attachFollowings(
        source: Single<PagingApiResponse<User>>
    ): Single<PagingApiResponse<User>> = source
        .flatMap { response ->
            meRepository.getUserFollowStatuses(response.data.map { it.id })
                .onErrorReturn { emptyMap<Int, Boolean>() }
                .map { followings ->
                    response.copy(
                        data = response.data.map { user ->
                            user.copy(
                                isFollowedByMe = if (isCurrentUser(user)) null
                                else followings[user.id] ?: false
                            )
                        }
                    )
                }
        }

    fun getBrandFollowers(brandId: String): Single<PagingApiResponse<User>> {
        return brandRepository.getBrandFollowers(brandId)
            .let(::attachFollowings)
    }
}
