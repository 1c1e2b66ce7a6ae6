/*
 * Passes the blocked-users request straight to MeRepository and returns its Single unchanged, for
 * BlockUserViewModel.loadBlockedUsers to execute.
 */
package com.tortefen.android.feature.setting.blockuser

import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.profile.BlockedUsers
import io.reactivex.Single

class GetBlockedUsersUseCase(
    private val meRepository: MeRepository
) {
    fun getBlockedUsers(): Single<BlockedUsers> {
        return meRepository.getBlockedUsers()
    }
}
