/*
 * Immutable Mavericks state for the blocked-users screen: two request statuses, a nextUrl and the
 * loaded users, which start as an empty list.
 */
package com.tortefen.android.feature.setting.blockuser

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.profile.BlockedUser
import com.tortefen.network.model.profile.BlockedUsers

data class BlockedUserState(
    val fetchRequest: Async<BlockedUsers> = Uninitialized,
    val fetchNextRequest: Async<BlockedUsers> = Uninitialized,
    val nextUrl: String? = null,
    val users: List<BlockedUser> = listOf()
) : MavericksState
