/*
 * Defines the get, set and clear operations for one stored SSUserResult.
 */
package app.user.store

import com.tortefen.network.model.auth.SSUserResult

interface UserPreferences {
    fun getUser(): SSUserResult?
    fun setUser(user: SSUserResult)
    fun clearUser()
}
