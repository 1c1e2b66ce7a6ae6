/*
 * Unfollows a user through the repository. Only after that completes does it publish
 * UserUnfollowed on the KUser event stream, where subscribers such as BrandFollowersViewModel
 * update their rows.
 */
package com.tortefen.android.feature.follows

import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.KUser
import io.reactivex.Completable

class UnfollowUserUseCase(
    private val meRepository: MeRepository
) {
    fun unfollow(userId: Int): Completable {
        return meRepository.unfollowUser(userId)
            .doOnComplete {
                KUser.event.onNext(KUser.Event.UserUnfollowed(userId))
            }
    }
}
