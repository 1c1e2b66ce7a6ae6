/*
 * Carries hashtag follow and unfollow events, keyed by keyword, over one shared PublishSubject.
 */
package com.tortefen.android.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

sealed class HashtagEvent {

    data class HashtagFollowed(val keyword: String) : HashtagEvent()

    data class HashtagUnfollowed(val keyword: String) : HashtagEvent()

    companion object {

        val subject: PublishSubject<HashtagEvent> = PublishSubject.create<HashtagEvent>()

        /**
         * Same instance typed as Observable, so code holding it can only subscribe.
         */
        val stream: Observable<HashtagEvent> = subject

    }
}
