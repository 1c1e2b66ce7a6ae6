/*
 * Forwards an unblock request for one user id to MeRepository and returns its Completable
 * unchanged.
 */
package com.tortefen.android.feature.setting.blockuser

import com.tortefen.android.repository.MeRepository
import io.reactivex.Completable

class UnblockUserUseCase(
    private val meRepository: MeRepository
) {
    fun unblock(userId: Int): Completable {
        return meRepository.unblockUser(userId)
    }
}
