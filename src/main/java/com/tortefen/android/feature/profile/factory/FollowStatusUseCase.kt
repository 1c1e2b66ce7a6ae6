package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository
import e.b.y

class FollowStatusUseCase(private val meRepository: MeRepository) {
    /**
     * Returns meRepository.checkBlocked for the given user id unchanged.
     */
    fun getFollowStatus(userId: Int): y<Boolean> {
        return meRepository.checkBlocked(userId)
    }
}
