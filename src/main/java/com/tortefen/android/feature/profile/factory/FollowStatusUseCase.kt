/*
 * Returns meRepository.checkBlocked for a user id as a Single<Boolean>, passed through unchanged.
 */
package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository
import io.reactivex.Single

class FollowStatusUseCase(private val meRepository: MeRepository) {
    fun getFollowStatus(userId: Int): Single<Boolean> {
        return meRepository.checkBlocked(userId)
    }
}
