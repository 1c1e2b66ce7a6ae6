package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository

class SuspendFollowStatusUseCase(private val meRepository: MeRepository) {
    /**
     * Returns meRepository.readUserReport for the given user id unchanged.
     */
    suspend fun fetchFollowStatus(userId: Int): Boolean {
        return meRepository.readUserReport(userId)
    }
}
