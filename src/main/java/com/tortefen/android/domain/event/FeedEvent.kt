package com.tortefen.android.domain.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * An event about the feeds as a whole; the following feed reloads on resume after one that asks for
 * a refresh. Subscribers get only the events sent after they subscribe.
 */
abstract class FeedEvent(val shouldRefresh: Boolean) {

    companion object {
        val subject: PublishSubject<FeedEvent> = PublishSubject.create()

        val stream: Observable<FeedEvent> = subject
    }
}
