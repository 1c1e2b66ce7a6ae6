/*
 * Asks meRepository.isFollowing about a user id and returns its Single<Boolean> unchanged.
 */
package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository
import io.reactivex.Single

class FollowCheckUseCase(private val meRepository: MeRepository) {
    fun isFollowed(userId: Int): Single<Boolean> {
        return meRepository.isFollowing(userId)
    }
}
