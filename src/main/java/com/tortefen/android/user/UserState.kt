package com.tortefen.android.user

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import com.tortefen.network.model.user.User

/**
 * A MvRx state data class holding user-related states.
 */
data class UserState(
    val user: User? = null,

    /**
     * Async value to show the invalidation state of [User].
     */
    val invalidateUserAsync: Async<Unit> = Uninitialized,

    /**
     * Async value to show the update state of profile image.
     */
    val updateProfileImageAsync: Async<Unit> = Uninitialized,
): MavericksState
