/*
 * Fetches a user by name through apiServiceManager.getUserByName and returns the resulting
 * Single<User> as is.
 */
package com.tortefen.android.feature.profile.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.user.User
import io.reactivex.Single

class GetUserByNameUseCase(private val apiServiceManager: ApiServiceManager) {
    fun getUser(userName: String): Single<User> {
        return apiServiceManager.getUserByName(userName)
    }
}
