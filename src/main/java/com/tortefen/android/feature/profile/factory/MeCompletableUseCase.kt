package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository
import e.b.b_2

class MeCompletableUseCase(private val meRepository: MeRepository) {
    /**
     * Returns meRepository.blockUser for the given user id unchanged.
     */
    fun requestCompletion(userId: Int): b_2 {
        return meRepository.blockUser(userId)
    }
}
