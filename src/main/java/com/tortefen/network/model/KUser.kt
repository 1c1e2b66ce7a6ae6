/*
 * Holds an app-wide PublishSubject on which user follow and unfollow events are broadcast to
 * current subscribers.
 */
package com.tortefen.network.model

import com.tortefen.network.model.user.User

import io.reactivex.subjects.PublishSubject

class KUser {
    companion object {
        val event: PublishSubject<Event> = PublishSubject.create<Event>()
    }

    sealed class Event {
        /**
         * Shared marker, so subscribers can filter both follow events with one type check.
         */
        sealed interface UserFollowingChanged
        data class UserFollowed(val user: User): Event(), UserFollowingChanged
        data class UserUnfollowed(val userId: Int): Event(), UserFollowingChanged
    }
}
