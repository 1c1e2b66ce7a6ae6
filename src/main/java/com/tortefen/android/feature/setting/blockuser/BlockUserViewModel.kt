/*
 * Keeps the blocked-user list in BlockedUserState and removes users as they are unblocked.
 * loadBlockedUsers fetches the list through GetBlockedUsersUseCase. unblockUser calls
 * UnblockUserUseCase and drops the user once the call succeeds. The init subscription also drops
 * any user named by a BlockUserEvent.Unblocked event.
 */
package com.tortefen.android.feature.setting.blockuser

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.event.BlockUserEvent
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import io.reactivex.rxkotlin.subscribeBy

class BlockUserViewModel(
    initialState: BlockedUserState,
    private val getBlockedUser: GetBlockedUsersUseCase,
    private val unblockUser: UnblockUserUseCase
) : MvRxViewModel<BlockedUserState>(initialState) {

    init {
        // Only Unblocked events reach onNext. Removing an id that is already absent, for example
        // after unblockUser succeeded, leaves users unchanged.
        addDisposable(
            BlockUserEvent.subject.filter { it is BlockUserEvent.Unblocked }.cast(BlockUserEvent.Unblocked::class.java).subscribeBy(
                onNext = { (userId) ->
                    withState { state ->
                        setState {
                            copy(
                                users = users.filter {
                                    it.id != userId
                                }
                            )
                        }
                    }
                }
            )
        )
    }

    fun loadBlockedUsers() {
        withState { state ->
            if (state.fetchRequest is Loading) return@withState

            // The reducer starts from the state current when the result is applied
            execute(getBlockedUser.getBlockedUsers()) {
                // When the result carries a value, users and nextUrl are replaced rather than
                // appended. When it() yields null, only fetchRequest changes.
                it()?.let { blockedUsers ->
                    copy(
                        fetchRequest = it,
                        nextUrl = blockedUsers.paging?.next,
                        users = blockedUsers.data.map { data ->
                            data.blockedUser
                        }
                    )
                } ?: copy(fetchRequest = it)
            }
        }
    }

    fun unblockUser(userId: Int) {
        execute(unblockUser.unblock(userId)) {
            // Loading and Fail return the state unchanged, so the status of the unblock request is
            // never stored.
            if (it is Success) {
                copy(users = users.filter { u -> u.id != userId })
            } else {
                this
            }
        }
    }

    companion object : MvRxViewModelFactory<BlockUserViewModel, BlockedUserState>(BlockUserViewModel::class)
}
