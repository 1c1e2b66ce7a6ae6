/*
 * Asks the repository whether a hashtag, with one leading "#" removed, is followed, and reports
 * false if that request fails.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.repository.HashtagRepository
import io.reactivex.Single

class HashtagFollowChecker(private val repository: HashtagRepository) {
    fun getFollowingStatus(hashtag: String): Single<Boolean> {
        return repository.getHashtagFollowStatus(hashtag.removePrefix("#"))
            .map { it.data }
            .onErrorReturnItem(false)
    }
}
