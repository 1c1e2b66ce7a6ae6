/*
 * Follows a hashtag through the repository with one leading "#" removed, then, on completion,
 * emits a HashtagFollowed event carrying the hashtag as passed in.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.repository.HashtagRepository
import io.reactivex.Completable

class HashtagViewLogger(private val hashtagFeedRepository: HashtagRepository) {

    fun logHashtagView(hashtag: String): Completable {
        return hashtagFeedRepository.followHashtag(hashtag.removePrefix("#"))
                .doOnComplete {
                    HashtagEvent.subject.onNext(HashtagEvent.HashtagFollowed(hashtag))
                }
    }
}
