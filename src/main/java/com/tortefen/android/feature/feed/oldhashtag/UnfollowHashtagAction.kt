/*
 * When run, publishes a HashtagUnfollowed event carrying the given hashtag on the HashtagEvent
 * subject.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.event.HashtagEvent
import io.reactivex.functions.Action

internal class UnfollowHashtagAction(private val hashtag: String) : Action {
    override fun run() {
        HashtagEvent.subject.onNext(HashtagEvent.HashtagUnfollowed(hashtag))
    }
}
