/*
 * Unfollows a hashtag, then broadcasts the unfollow event when the request completes.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.repository.HashtagRepository
import io.reactivex.Completable

class HashtagUnfollowUseCase(private val hashtagFeedRepository: HashtagRepository) {
    /**
     * Only the request drops one leading "#"; the event keeps the raw argument, so "#cake"
     * requests "cake" but announces "#cake".
     */
    fun unfollowHashtag(hashtag: String): Completable = hashtagFeedRepository.unfollowHashtag(hashtag.removePrefix("#"))
        .doOnComplete(UnfollowHashtagAction(hashtag))
}
