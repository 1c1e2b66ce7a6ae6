package com.tortefen.android.feature.follows

import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.KUser
import com.tortefen.network.model.user.User
import io.reactivex.Completable

class FollowUser(
    private val meRepository: MeRepository
) {
    fun follow(user: User): Completable {
        return meRepository.followUser(user.id)
            .doOnComplete {
                // Sent only after the server call completes, carrying the user now followed.
                KUser.event.onNext(KUser.Event.UserFollowed(user.copy(isFollowedByMe = true)))
            }
    }
}
