/*
 * Awaits meRepository.removeFollower for the given user id and returns nothing.
 */
package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository

class SuspendProfileRefreshUseCase(private val meRepository: MeRepository) {
    suspend fun refresh(userId: Int) {
        meRepository.removeFollower(userId)
    }
}
