/*
 * Holds MyFollowingsState for my page's following tab. loadFollowings fetches the followed brands
 * and the first page of followed users together. loadNextFollowingUsers then appends more user
 * pages, following nextUsersUrl. The follow toggles change the list at once and put the old value
 * back if the call fails. A withdrawn brand is removed only after the server confirms the removal.
 * Loading checks keep a full reload and a page load from overlapping.
 */
package com.tortefen.android.feature.follows

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class MyFollowingsViewModel(
    initialState: MyFollowingsState,
    private val followedBrands: FollowedBrandsUseCase,
    private val myFollowingUsers: MyFollowingUsersLoader,
    private val nextFollowingUsers: NextFollowingUsersLoader,
    private val unreadBrandCounts: UnreadBrandCountLoader,
    private val followBrand: FollowBrandUseCase,
    private val unfollowBrand: UnfollowBrandUseCase,
    private val followUser: FollowUser,
    private val unfollowUser: UnfollowUserUseCase,
    private val brandRemoval: BrandRemovalUseCase
) : MvRxViewModel<MyFollowingsState>(initialState) {

    /** Reloads both sections; a brand list longer than MAX_BRANDS shows only its head. */
    fun loadFollowings() = withState { state ->
        if (state.fetchAllRequest is Loading) return@withState
        // If either request fails, the whole load fails: fetchAllRequest becomes Fail and the
        // lists keep their old values. On success, setState writes the lists inside map, before
        // execute records the result.
        Singles.zip(followedBrands.getFollowedBrands(), myFollowingUsers.load())
            .map { (brands, users) -> setState {
                // Unread counts are computed for every followed brand, not just the ones shown.
                // For example, 5 brands show the first 3 and turn on the view-all button.
                copy(
                    followingBrands = brands.data.take(MAX_BRANDS),
                    brandIdToUnreadProductCount = unreadBrandCounts.load(brands.data),
                    viewAllBrandsButtonEnabled = brands.data.size > MAX_BRANDS,
                    followingUsers = users.data,
                    nextUsersUrl = users.paging?.next
                )
            } }
            .execute { copy(fetchAllRequest = it) }
    }

    /**
     * This does nothing while a full reload or another page load is running.
     */
    fun loadNextFollowingUsers() = withState { state ->
        if (state.fetchAllRequest is Loading || state.fetchNextUsersRequest is Loading) return@withState
        val nextUrl = state.nextUsersUrl
        // A null or blank next URL means the last page has already been loaded.
        if (nextUrl.isNullOrBlank()) return@withState
        // On success, the page's users are appended and the next URL moves on; while loading or
        // after a failure, only the request status changes.
        nextFollowingUsers.load(nextUrl).execute { result ->
            result()?.let { copy(fetchNextUsersRequest = result, followingUsers = followingUsers + it.data, nextUsersUrl = it.paging?.next) }
                ?: copy(fetchNextUsersRequest = result)
        }
    }

    /** Flips the brand's follow flag at once and puts it back if the server call fails. */
    fun toggleBrandFollow(brandId: String) = withState { state ->
        val brand = state.followingBrands.find { it.id == brandId } ?: return@withState
        // The follow value is read once, before the call: Loading sets its opposite, Fail puts it
        // back, and Success keeps the flipped value.
        val following = brand.isFollowing
        (if (following) unfollowBrand.unfollowBrand(brandId) else followBrand.follow(brand))
            .execute {
                when (it) {
                    is Loading -> copy(followingBrands = followingBrands.withFollowing(brandId, !following))
                    is Fail -> copy(followingBrands = followingBrands.withFollowing(brandId, following))
                    else -> this
                }
            }
    }

    fun toggleUserFollow(userId: Int) = withState { state ->
        val user = state.followingUsers.findLast { it.id == userId } ?: return@withState
        // A user whose follow status is null (the signed-in user on loaded lists) has nothing to
        // toggle.
        val following = user.isFollowedByMe ?: return@withState
        (if (following) unfollowUser.unfollow(userId) else followUser.follow(user))
            .execute {
                when (it) {
                    is Loading -> copy(followingUsers = followingUsers.map { u -> if (u.id == userId) u.copy(isFollowedByMe = !following) else u })
                    is Fail -> copy(followingUsers = followingUsers.map { u -> if (u.id == userId) u.copy(isFollowedByMe = following) else u })
                    else -> this
                }
            }
    }

    /** Drops a withdrawn brand from the list once the server has removed the follow. */
    fun dismissWithdrawnBrand(brandId: String) {
        brandRemoval.removeBrand(brandId).execute {
            // While loading or after a failure the list stays as it is; the brand is removed only
            // on success.
            if (it is Loading || it is Fail) this else copy(followingBrands = followingBrands.filterNot { brand -> brand.id == brandId })
        }
    }

    private fun List<Brand>.withFollowing(brandId: String, following: Boolean) =
        map { if (it.id == brandId) it.copy(isFollowing = following) else it }

    companion object : MvRxViewModelFactory<MyFollowingsViewModel, MyFollowingsState>(MyFollowingsViewModel::class) {
        /**
         * The maximum number of brands shown before the view-all button takes over.
         */
        private const val MAX_BRANDS = 3
    }
}
