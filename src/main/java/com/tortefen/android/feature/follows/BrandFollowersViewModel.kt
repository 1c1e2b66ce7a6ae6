/*
 * Holds one brand's follower list in MvRx state and keeps its follow buttons in step with follow
 * changes. loadFollowers replaces the list with the first page, and loadNextPage appends pages
 * reached through the stored next URL. Both check the shared fetchFollowersRequest and return
 * early while it is Loading. toggleFollow updates a row optimistically. The init subscriptions
 * apply follow events raised anywhere in the app through setFollowing.
 */
package com.tortefen.android.feature.follows

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading

import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.util.replaceWhere
import com.tortefen.network.model.KUser
import io.reactivex.rxkotlin.subscribeBy

class BrandFollowersViewModel(
    initialState: BrandFollowersState,
    private val getBrandFollowers: BrandFollowersUseCase,
    private val getNextBrandFollowers: FollowingUsersPageLoader,
    private val followUser: FollowUser,
    private val unfollowUser: UnfollowUserUseCase
) : MvRxViewModel<BrandFollowersState>(initialState) {

    init {
        // These subscriptions live on the global KUser event stream and are disposed when the view
        // model is cleared. UnfollowUserUseCase also publishes UserUnfollowed on success, so
        // unfollows started here come back through this path and set the row to false again.
        KUser.event.ofType(KUser.Event.UserFollowed::class.java)
            .subscribeBy {
                setFollowing(
                    userId = it.user.id,
                    isFollowing = true
                )
            }
            .disposeOnClear()

        KUser.event.ofType(KUser.Event.UserUnfollowed::class.java)
            .subscribeBy { setFollowing(it.userId, false) }
            .disposeOnClear()
    }

    fun loadFollowers() = withState { state ->
        if (state.fetchFollowersRequest is Loading) return@withState

        // On failure only the request state is stored, so the followers already shown stay in
        // place.
        getBrandFollowers.getBrandFollowers(state.brandId)
            .execute { result ->
                result()?.let { response ->
                    copy(
                        fetchFollowersRequest = result,
                        followers = response.data,
                        nextUrl = response.paging?.next,
                        totalCount = response.total
                    )
                } ?: copy(fetchFollowersRequest = result)
            }
    }

    fun loadNextPage() = withState { state ->
        if (state.fetchFollowersRequest is Loading) return@withState
        val nextUrl = state.nextUrl
        // With no next URL there is no further page, so nothing is requested.
        if (nextUrl.isNullOrBlank()) return@withState

        // The new page is appended to the existing followers, and nextUrl and totalCount are taken
        // from the newest response.
        getNextBrandFollowers.loadFollowingUsersPage(nextUrl)
            .execute { result ->
                result()?.let { response ->
                    copy(
                        fetchFollowersRequest = result,
                        followers = followers + response.data,
                        nextUrl = response.paging?.next,
                        totalCount = response.total
                    )
                } ?: copy(fetchFollowersRequest = result)
            }
    }

    fun toggleFollow(userId: Int) {
        // findLast takes the last row with this id if the same user appears more than once.
        withState { state ->
            val user = state.followers.findLast { it.id == userId } ?: return@withState
            // Rows whose follow state is null, which BrandFollowersUseCase sets for the signed-in
            // user, cannot be toggled.
            val isFollowing = user.isFollowedByMe ?: return@withState

            // The Completable is turned into a Single of the target state so that execute can
            // report Loading, Success and Fail.
            if (!isFollowing) {
                followUser.follow(user)
            } else {
                unfollowUser.unfollow(userId)
            }
                .toSingleDefault(!isFollowing)
                .execute {
                    // This is an optimistic update. On Loading the row flips at once, for example
                    // from false to true. On Fail it goes back to the old value, and Success keeps
                    // the flipped row. Both copies come from the user snapshot taken when the
                    // toggle started.
                    when (it) {
                        is Loading -> copy(
                            followers = followers.replaceWhere(
                                user.copy(isFollowedByMe = !isFollowing)
                            ) { it.id == userId }
                        )
                        is Fail -> copy(
                            followers = followers.replaceWhere(
                                user.copy(isFollowedByMe = isFollowing)
                            ) { it.id == userId }
                        )
                        else -> this
                    }
                }
        }
    }

    /**
     * Events for users not in the current list are ignored, and only rows matching the id are
     * replaced.
     */
    private fun setFollowing(userId: Int, isFollowing: Boolean) = withState { state ->
        val user = state.followers.find { it.id == userId } ?: return@withState
        setState {
            copy(
                followers = followers.replaceWhere(
                    user.copy(isFollowedByMe = isFollowing)
                ) { it.id == userId }
            )
        }
    }

    companion object : MvRxViewModelFactory<BrandFollowersViewModel, BrandFollowersState>(
        BrandFollowersViewModel::class
    )
}
