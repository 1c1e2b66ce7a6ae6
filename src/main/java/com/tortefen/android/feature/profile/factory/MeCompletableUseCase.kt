/*
 * Calls meRepository.blockUser for a user id and returns that Completable without changes.
 */
package com.tortefen.android.feature.profile.factory

import com.tortefen.android.repository.MeRepository
import io.reactivex.Completable

class MeCompletableUseCase(private val meRepository: MeRepository) {
    fun requestCompletion(userId: Int): Completable {
        return meRepository.blockUser(userId)
    }
}
