/*
 * Calls meRepository.updateUserStatus. A null name is sent as an empty string, so the call always
 * gets a non-null value.
 */
package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository

class UpdateProfileUseCase(private val meRepository: MeRepository) {
    suspend fun updateProfile(userId: Int, name: String?) {
        meRepository.updateUserStatus(userId, name.orEmpty())
    }
}
