/*
 * Selector that picks the current user from a UserState, or null when the state holds none.
 */
package com.tortefen.android.feature.style.detail

import com.tortefen.android.user.UserState
import com.tortefen.network.model.user.User

internal object UserSelector : (UserState) -> User? {
    override fun invoke(userState: UserState): User? {
        return userState.user
    }
}
