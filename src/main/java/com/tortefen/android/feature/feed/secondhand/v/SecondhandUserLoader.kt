/*
 * Loads a secondhand user by suspending on the repository call; the userId, possibly null, is
 * passed through unchanged and any error reaches the caller.
 */
package com.tortefen.android.feature.feed.secondhand.v

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository
import com.tortefen.network.model.feed.secondhand.SecondhandUser

class SecondhandUserLoader(private val repository: SecondhandContentsRepository) {
    suspend fun getUser(userId: String?): SecondhandUser {
        return repository.getSecondhandUser(userId)
    }
}
